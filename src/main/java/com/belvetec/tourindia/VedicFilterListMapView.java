/*
 * Fetches a list of map filters from a SOAP web service, shows them as checkbox rows under a
 * select-all checkbox, and sends the chosen filter ids to VedicMapsView. onCreate reads the
 * caller's extras, makes the request, fills the static filterAllDataList, builds CustomAdptr over
 * that same list, and wires the select-all checkbox, row clicks and the OK button. Selection state
 * is spread over the activity's BigDecimal id lists, each item's own checked flag, the adapter's
 * per-position flags and the static CustomAdptr.allFilterCheckboxStatus, and the checkbox
 * listeners on each side trigger one another. Two OK buttons share one spot: the enabled one is
 * shown when something is selected, the gray one otherwise. A custom menu and a flipping
 * advertisement banner, built from VedicConfigUrl's advertisement list, complete the screen.
 */
package com.belvetec.tourindia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belvetec.jaxws.VedicFilterList_ReturnType;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class VedicFilterListMapView extends Activity implements View.OnClickListener,
		CustomMenu.OnMenuItemSelectedListener {
	/**
	 * Method name, SOAP action and namespace of the filter request built in onCreate.
	 */
	private static final String methodName = "vedicFilterList";
	private static final String soapAction = "MapAppWebServices";
	private static final String nameSpace = "http://tourindia.com/";
	/**
	 * Static, so it outlives any one instance of the activity; onCreate clears it before
	 * refilling, and the adapter is built over this same list object.
	 */
	private static ArrayList<VedicFilterList_ReturnType> filterAllDataList = new ArrayList<VedicFilterList_ReturnType>();
	private static boolean[] filterFlags = null;
	/**
	 * booleanVal is set to true by a row click made while select-all was ticked; booleanVal01 is
	 * set to true by any change of the select-all checkbox.
	 */
	public static boolean booleanVal = true;
	public static boolean booleanVal01 = false;
	/**
	 * Filled on OK from filterIdList, then turned into the int list sent to the map as
	 * "filterIdListSelected".
	 */
	private ArrayList<BigDecimal> filterRowIdListSelected = new ArrayList<BigDecimal>();
	/**
	 * The ids the activity treats as selected; after a row click, whether it is empty decides
	 * which OK button is shown.
	 */
	private ArrayList<BigDecimal> filterIdListSelected = new ArrayList<BigDecimal>();
	/**
	 * Ids of rows unticked while select-all was on; they are removed from the full id set to give
	 * the selection.
	 */
	private ArrayList<BigDecimal> allFilterIdList = new ArrayList<BigDecimal>();
	/**
	 * Rebuilt on each OK press from filterIdListSelected by the nested comparison loop.
	 */
	private ArrayList<BigDecimal> filterIdList = new ArrayList<BigDecimal>();
	private CustomMenu customMenu;
	private int enterpriseIdStore;
	private String pageTitle;
	private String entityLevel;
	private String entityLevelId;
	private int regionId;
	private String regionId01;
	private String enterpriseId;
	private String areaPageTitleStore;
	private String sitePageTitleStore;
	private String enterpriseNamestore;
	private int areaId;
	private String entityLevelStore;
	private String entityLevelIdStore;
	public TextView pageTitleDisplay;
	/**
	 * Menu item ids matched in MenuItemSelectedEvent; loadMenuItems adds items with ids 1, 2 and 4
	 * only.
	 */
	public static final int menuItem01 = 1;
	public static final int menuItem02 = 2;
	public static final int menuItem03 = 3;
	public static final int menuItem04 = 4;
	String from;
	String urlSelectedStore;
	private String[] fileNameFormatStore;
	String fileNameStore;
	String fileNameExtensionStore;
	private String areaDescription;
	public TextView aboutTitle;
	private Bitmap headerLogoBitmapStore;
	private ViewFlipper viewFlipper;
	private ArrayList<String> advertisementUrlListStore = new ArrayList<String>();

	private Bitmap entityIconBitmapStore;
	CheckBox filterCheckbox;
	/**
	 * Both fields are bound to the same view, R.id.radioselectall. They are static so the static
	 * nested adapter can read and tick them.
	 */
	private static CheckBox allFilterCheckbox, allFilterCheckbox01;
	/**
	 * Static so CustomAdptr.getView can switch which of the two OK buttons is visible.
	 */
	private static Button filterOkButtonEnableFormat, filterOkButtonDisableFormat;
	private ListView filterListView;
	public CustomAdptr customAdapter;
	int advertisementAllDataListLoop;
	/**
	 * Int copies of the selected ids, put in the map intent under "filterIdListSelected".
	 */
	ArrayList<Integer> filterCheckboxSelectedList = new ArrayList<Integer>();
	public TextView advertisementSeparatorDisplay;
	private ArrayList<String> advertisementIdListStore = new ArrayList<String>();
	private ArrayList<String> advertisementFileNameListStore = new ArrayList<String>();
	private ArrayList<byte[]> advertisementImageListStore = new ArrayList<byte[]>();
	int advertisementAllDataListLoop01;
	Context context;
	/**
	 * These config values are read in field initializers, so they are fixed before onCreate runs.
	 */
	private VedicConfigUrl configUrl = new VedicConfigUrl();
	String menuItem03Prompt = configUrl.getMenu_Button03_Prompt();
	private String regionDescriptionStore;
	String areasPromptStore = configUrl.getAreas_Prompt();
	String sitesPromptStore = configUrl.getSites_Prompt();
	private final String url = configUrl.getUrl();
	MediaPlayer mediaPlayer;
	int enterpriseIdStore01 = configUrl.getEnterpriseId();
	/**
	 * Logo text received from the caller; decoded for the title icon and handed on unchanged to
	 * every activity this screen opens.
	 */
	private String headerLogoStringStore = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, and the custom title layout can
		// only be set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vedicfilterlist);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.vedicnavigation);
		context = this;
		pageTitleDisplay = (TextView) findViewById(R.id.title);
		aboutTitle = (TextView) findViewById(R.id.title1);
		ImageView entityIconDisplay = (ImageView) findViewById(R.id.navigationlogoid);
		// Ticked before its listener is attached further down, so this first tick runs no
		// listener; the adapter constructor then sees it ticked and starts every row flag as true.
		allFilterCheckbox = (CheckBox) findViewById(R.id.radioselectall);
		allFilterCheckbox.setChecked(true);
		allFilterCheckbox01 = (CheckBox) findViewById(R.id.radioselectall);
		filterOkButtonEnableFormat = (Button) findViewById(R.id.okbutton);
		filterOkButtonEnableFormat.setOnClickListener(this);
		filterOkButtonDisableFormat = (Button) findViewById(R.id.okbuttongray);
		filterListView = (ListView) findViewById(R.id.listm);
		/**
		 * Getting values passed by the calling activity
		 * */
		Bundle bundleObject = getIntent().getExtras();
		// Without extras every field below keeps its default, null or 0.
		if (bundleObject != null) {
			areaPageTitleStore = bundleObject.getString("areaTitle");
			sitePageTitleStore = bundleObject.getString("siteTitle");
			enterpriseId = bundleObject.getString("enterpriseId");
			enterpriseNamestore = bundleObject.getString("enterpriseNamestore");
			regionId01 = bundleObject.getString("regionId");
			// "enterpriseId" is read both as a String and as an int; a Bundle keeps one value per
			// key, so one of the two reads returns its default, null or 0. The same holds for
			// "regionId".
			enterpriseIdStore = bundleObject.getInt("enterpriseId");
			headerLogoStringStore = bundleObject
					.getString("headerLogoStringStore");
			entityLevel = bundleObject.getString("entityLevel");
			entityLevelStore = entityLevel;
			entityLevelId = bundleObject.getString("entityLevelId");
			entityLevelIdStore = entityLevelId;
			pageTitle = bundleObject.getString("pageTitle");
			areaId = bundleObject.getInt("areaId");
			from = bundleObject.getString("from");
			if (entityLevel.equals("ENTERPRISES")) {
				enterpriseIdStore = bundleObject.getInt("enterpriseId");
				entityLevel = bundleObject.getString("entityLevel");
			}

			// Each level adds its own extras; a failed read is only printed and the field keeps
			// its earlier value.
			if (entityLevel.equals("AREAS")) {
				try {
					regionId = bundleObject.getInt("regionId");
					regionDescriptionStore = bundleObject
							.getString("regionDescription");
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (entityLevel.equals("SITES")) {
				try {
					areaId = bundleObject.getInt("areaId");
					pageTitle = bundleObject.getString("pageTitle");
					areaDescription = bundleObject.getString("areaDescription");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Read again last, so the title comes from "pageTitle" whatever level branch ran.
			pageTitle = bundleObject.getString("pageTitle");
		}
		/* Opens the About screen */
		aboutTitle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intentObject = new Intent(getApplicationContext(),
						VedicAbout.class);
				startActivity(intentObject);
			}
		});
		/***
		 * web Service Call for Filters
		 ***/
		try {
			/** Setting data in allfilter data list */
			filterAllDataList.clear();
			// The static list was cleared just above, so rows from a previous instance are not
			// shown twice. The request's one parameter, arg0, is the enterprise id from config,
			// not the one in the extras.
			SoapObject soapRequest = new SoapObject(nameSpace, methodName);
			soapRequest.addProperty("arg0", enterpriseIdStore01);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.setOutputSoapObject(soapRequest);
			HttpTransportSE httpTransport = new HttpTransportSE(url);
			// ksoap2 keeps dumps of the request and response while debug is on.
			httpTransport.debug = true;
			VedicConfigUrl.call(httpTransport, soapAction, envelope);
			// Each child property of the response body is one filter with fields filterImageId,
			// filterImageName and filterImage.
			SoapObject soapResponse = (SoapObject) envelope.bodyIn;
			filterAllDataList.clear();
			// A non-numeric filterImageId throws from parseInt; the catch below takes it, so the
			// list keeps only the rows parsed before it and filterFlags is not allocated.
			for (int filterPropertyLoop = 0; filterPropertyLoop < soapResponse
					.getPropertyCount(); filterPropertyLoop++) {
				SoapObject pojoSoap = (SoapObject) soapResponse
						.getProperty(filterPropertyLoop);
				VedicFilterList_ReturnType pojo = new VedicFilterList_ReturnType();
				pojo.setFilterImageId(Integer.parseInt(pojoSoap.getProperty(
						"filterImageId").toString()));
				pojo.setFilterImageName(pojoSoap.getProperty("filterImageName")
						.toString());
				pojo.setFilterImage(pojoSoap.getProperty("filterImage")
						.toString());
				filterAllDataList.add(pojo);
			}
			/** One flag per entry of the filter list **/
			filterFlags = new boolean[filterAllDataList.size()];
		} catch (Exception e) {
			e.printStackTrace();
		}
		/** Decoding and setting Enterprise Logo **/
		try {
			// If the logo text is null or does not decode to an image, the exception is printed
			// and entityIconBitmapStore stays null.
			byte[] headerLogoByteStore = Base64.decode(headerLogoStringStore);
			entityIconBitmapStore = BitmapFactory.decodeByteArray(
					headerLogoByteStore, 0, headerLogoByteStore.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		pageTitleDisplay.setText(pageTitle);
		entityIconDisplay.setImageBitmap(entityIconBitmapStore);
		// OK starts gray; getView and the checkbox listeners switch it once rows are drawn or
		// clicked.
		filterOkButtonEnableFormat.setVisibility(View.INVISIBLE);
		filterOkButtonDisableFormat.setVisibility(View.VISIBLE);
		
		// The adapter is created while select-all is ticked, so every row flag starts true.
		try {
			filterRowIdListSelected.clear();
			customAdapter = new CustomAdptr(this, filterAllDataList,
					allFilterCheckbox);
			filterListView.setAdapter(customAdapter);
			filterListView.setItemsCanFocus(true);
			// Ticking sets the adapter-wide status to 1 and rebuilds both selected lists with
			// every filter id in list order; unticking sets it to 0 and empties all three id
			// lists. notifyDataSetChanged makes getView redraw the rows from that status. Example:
			// filters with ids 5, 7 and 9 give [5, 7, 9] on tick and [] on untick.
			allFilterCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					// Set on every change, ticked or not.
					booleanVal01 = true;
					if (allFilterCheckbox.isChecked()) {
						filterOkButtonEnableFormat.setVisibility(View.VISIBLE);
						filterOkButtonDisableFormat
								.setVisibility(View.INVISIBLE);
						CustomAdptr.allFilterCheckboxStatus = 1;
						customAdapter.notifyDataSetChanged();
						filterRowIdListSelected.clear();
						allFilterIdList.clear();
						filterIdListSelected.clear();
						for (int filterCheckboxSelectedListLoop = 0; filterCheckboxSelectedListLoop < filterAllDataList
								.size(); filterCheckboxSelectedListLoop++) {
							filterIdListSelected
									.add(new BigDecimal(
											filterAllDataList
													.get(filterCheckboxSelectedListLoop)
													.getFilterImageId()));
							filterRowIdListSelected
									.add(new BigDecimal(
											filterAllDataList
													.get(filterCheckboxSelectedListLoop)
													.getFilterImageId()));
						}
					} else {
						filterOkButtonEnableFormat
								.setVisibility(View.INVISIBLE);
						filterOkButtonDisableFormat.setVisibility(View.VISIBLE);
						filterIdListSelected.clear();
						CustomAdptr.allFilterCheckboxStatus = 0;
						customAdapter.notifyDataSetChanged();
						filterRowIdListSelected.clear();
						allFilterIdList.clear();
					}
				}
			});
			/** setOnItemClickListener to check selected item from list **/
			filterListView
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						// The row's checkbox is toggled by hand here, which runs the row's own
						// listener in the adapter before the id lists below are updated.
						public void onItemClick(AdapterView<?> parent,
								View item, int position, long id) {
							try {
								CheckBox filterCheckbox = (CheckBox) item
										.findViewById(R.id.checkbox);
								// Read before the toggle, which turns select-all off through the
								// row's listener.
								boolean allFilterCheckboxChecked = allFilterCheckbox.isChecked();
								// A click flips the checkbox: ticked becomes unticked, otherwise
								// it becomes ticked.
								if (filterCheckbox.isChecked()) {
									filterCheckbox.setChecked(false);
								} else {
									if (!filterCheckbox.isChecked()) {
										filterCheckbox.setChecked(true);
									}
								}
								TextView filterIdDisplay01 = (TextView) item
										.findViewById(R.id.rid);
								String filterIdStore = filterIdDisplay01
										.getText().toString();
								// Select-all was off: the clicked id is added or removed.
								// BigDecimal.remove matches with equals, which also compares
								// scale; every id here is built from an int or its decimal text,
								// so scales agree. When the count reaches the list size, ticking
								// select-all runs its listener, which refills both lists with
								// every id.
								if (!allFilterCheckboxChecked) {
									filterRowIdListSelected.clear();
									if (filterCheckbox.isChecked()) {
										filterIdListSelected
												.add(new BigDecimal(
														filterIdStore));
									} else {
										filterIdListSelected
												.remove(new BigDecimal(
														filterIdStore));
									}
									if (filterIdListSelected.size() == filterAllDataList
											.size()) {
										allFilterCheckbox01.setChecked(true);
									}
								} else {
									// Select-all was on: the row's listener has already cleared
									// select-all, and its listener emptied the id lists and
									// allFilterIdList. Here the full id set is rebuilt and the
									// unticked ids are removed. Example: ids 5, 7, 9 with 7
									// unticked give allFilterIdList [7] and filterIdListSelected
									// [5, 9].
									if (allFilterCheckboxChecked) {
										booleanVal = true;
										filterIdListSelected.clear();
										filterRowIdListSelected.clear();
										for (VedicFilterList_ReturnType filterAllDataListLoop : filterAllDataList) {
											filterIdListSelected
													.add(new BigDecimal(
															filterAllDataListLoop
																	.getFilterImageId()));
										}
										if (!filterCheckbox.isChecked()) {
											allFilterIdList
													.add(new BigDecimal(
															filterIdStore));
										} else {
											allFilterIdList
													.remove(new BigDecimal(
															filterIdStore));
										}
										filterIdListSelected
												.removeAll(allFilterIdList);
										// setChecked with the state the box already has runs no
										// listener, so unticking it here after it was already
										// cleared leaves the lists just built in place.
										if (filterIdListSelected.size() < filterAllDataList
												.size()) {
											allFilterCheckbox01
													.setChecked(false);
										} else if (filterIdListSelected.size() == filterAllDataList
												.size()) {
											allFilterCheckbox01
													.setChecked(true);
										}
									}
								}
								// Any selected id shows the enabled OK button; an empty selection
								// shows the gray one.
								if (filterIdListSelected.size() != 0) {
									filterOkButtonEnableFormat
											.setVisibility(View.VISIBLE);
									filterOkButtonDisableFormat
											.setVisibility(View.INVISIBLE);
								} else {
									filterOkButtonEnableFormat
											.setVisibility(View.INVISIBLE);
									filterOkButtonDisableFormat
											.setVisibility(View.VISIBLE);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
			/**
			 * Sends the selected filters to the map view
			 **/
			filterOkButtonEnableFormat
					.setOnClickListener(new View.OnClickListener() {
						// Pressing the enabled OK button sends the current selection to
						// VedicMapsView, by one of two branches that differ in how the map is
						// started.
						public void onClick(View v) {
							filterIdList.clear();
							// For each entry i the inner pass skips index i and compares i with
							// every other entry using !=, which compares object references; i is
							// kept if the last comparison found a different object or the pass ran
							// off the end. Each entry was made by its own new BigDecimal, so [5,
							// 9] traces to both kept and filterIdList ends as a copy in the same
							// order. An empty selection gives an empty list.
							for (int filterCheckboxSelectedListLoop = 0; filterCheckboxSelectedListLoop < filterIdListSelected
									.size(); filterCheckboxSelectedListLoop++) {
								boolean booleanVal02 = false;
								for (int filterIdListLoop = 0; filterIdListLoop < filterIdListSelected
										.size(); filterIdListLoop++) {
									if (filterCheckboxSelectedListLoop == filterIdListLoop) {
										filterIdListLoop++;
									}
									if (filterIdListLoop == filterIdListSelected
											.size()) {
										booleanVal02 = true;
										break;
									}
									if (filterIdListSelected.get(filterCheckboxSelectedListLoop) != filterIdListSelected
											.get(filterIdListLoop)) {
										booleanVal02 = true;
									} else {
										booleanVal02 = false;
									}
								}
								if (booleanVal02) {
									filterIdList.add(filterIdListSelected
											.get(filterCheckboxSelectedListLoop));
								}
							}
							// filterRowIdListSelected is replaced by the copy and is the source of
							// the ids sent.
							filterRowIdListSelected.clear();
							for (BigDecimal filterIdListLoop : filterIdList) {
								filterRowIdListSelected.add(filterIdListLoop);
							}
							// Both branches build the same extras; the ticked branch starts the
							// map for a result, the other starts it plainly. "enterpriseId" and
							// "regionId" are put first as ints and then as Strings, and a Bundle
							// keeps only the last put, so the String values are what VedicMapsView
							// receives.
							if (allFilterCheckbox.isChecked()) {
								Bundle bundleObject = new Bundle();
								bundleObject.putString("filterStatus",
										"AFTERFILTER");
								bundleObject.putString("entityLevel",
										entityLevel);
								bundleObject.putInt("enterpriseId",
										enterpriseIdStore);
								bundleObject.putString(
										"headerLogoStringStore",
										headerLogoStringStore);
								bundleObject.putInt("areaId", areaId);
								bundleObject.putString("entityLevelId",
										entityLevelIdStore);
								bundleObject.putString("pageTitle", pageTitle);
								bundleObject.putString("areaDescription",
										areaDescription);
								bundleObject.putInt("regionId", regionId);
								bundleObject.putString("areaTitle",
										areaPageTitleStore);
								bundleObject.putString("siteTitle",
										sitePageTitleStore);
								bundleObject.putString("regionId", regionId01);
								bundleObject.putString("enterpriseId",
										enterpriseId);
								bundleObject.putString("enterpriseNamestore",
										enterpriseNamestore);
								// entityLevelId now holds the region id as text, and the menu and
								// advertisement clicks pass this value on later.
								entityLevelId = String.valueOf(regionId);
								bundleObject.putString("regionDescription",
										regionDescriptionStore);
								bundleObject.putInt("areaId", areaId);
								bundleObject.putString("activityIdentifier",
										"FilterActivityMap");
								// The int list is refilled only when there are ids; otherwise this
								// branch sends whatever it held from an earlier press, while the
								// other branch clears it first.
								if (filterRowIdListSelected.size() > 0) {
									filterCheckboxSelectedList.clear();
									for (BigDecimal filterIdListLoop : filterRowIdListSelected) {
										filterCheckboxSelectedList
												.add(filterIdListLoop.intValue());
									}
								}
								bundleObject.putIntegerArrayList(
										"filterIdListSelected",
										filterCheckboxSelectedList);
								bundleObject.putString("from", from);
								Intent intentObject = new Intent(
										getApplicationContext(),
										VedicMapsView.class);
								intentObject.putExtras(bundleObject);
								startActivityForResult(intentObject, 0);
								// Unticking select-all after launch runs its listener, which
								// empties the id lists and sets status 0, so on return every row
								// is drawn unticked with the gray OK button.
								allFilterCheckbox.setChecked(false);
							} else {
								filterCheckboxSelectedList.clear();
								Bundle bundleObject = new Bundle();
								bundleObject.putString("filterStatus",
										"AFTERFILTER");
								bundleObject.putString("entityLevel",
										entityLevel);
								bundleObject.putInt("enterpriseId",
										enterpriseIdStore);
								bundleObject.putString(
										"headerLogoStringStore",
										headerLogoStringStore);
								bundleObject.putInt("areaId", areaId);
								bundleObject.putString("entityLevelId",
										entityLevelIdStore);
								bundleObject.putString("pageTitle", pageTitle);
								bundleObject.putString("areaDescription",
										areaDescription);
								bundleObject.putInt("regionId", regionId);
								bundleObject.putString("areaTitle",
										areaPageTitleStore);
								bundleObject.putString("siteTitle",
										sitePageTitleStore);
								bundleObject.putString("regionId", regionId01);
								bundleObject.putString("enterpriseId",
										enterpriseId);
								bundleObject.putString("enterpriseNamestore",
										enterpriseNamestore);
								entityLevelId = String.valueOf(regionId);
								bundleObject.putString("regionDescription",
										regionDescriptionStore);
								bundleObject.putInt("areaId", areaId);
								bundleObject.putString("activityIdentifier",
										"FilterActivityMap");
								if (filterRowIdListSelected.size() > 0) {
									filterCheckboxSelectedList.clear();
									for (BigDecimal filterIdListLoop : filterRowIdListSelected) {
										filterCheckboxSelectedList
												.add(filterIdListLoop
														.intValue());
									}
								}
								bundleObject.putIntegerArrayList(
										"filterIdListSelected",
										filterCheckboxSelectedList);
								bundleObject.putString("from", from);
								Intent intentObject = new Intent(
										getApplicationContext(),
										VedicMapsView.class);
								intentObject.putExtras(bundleObject);
								startActivity(intentObject);
								allFilterCheckbox.setChecked(false);
							}
						}
					});
			// The menu is built and shown at once, and the banner is set up only when config holds
			// advertisements; an exception in either is printed and the rest of onCreate is
			// already done.
			customMenumethod();
			try {
				if (VedicConfigUrl.getAdvertisementsListStore().size() > 0) {
					advertisers();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*** Creating Custom Menu Items ***/
	public void customMenumethod() {
		// The activity is both the menu's context and its selection listener, so choices come back
		// through MenuItemSelectedEvent. Five items per line fit in portrait and eight in
		// landscape, and the menu is shown right away, anchored to R.id.any_old_widget.
		try {
			// CREATE THE CUSTOM MENU, PASSING IN AN OnMenuItemSelectedListener
			customMenu = new CustomMenu(this, this, getLayoutInflater());
			customMenu.setHideOnSelect(false);
			customMenu.setItemsPerLineInPortraitOrientation(5);
			customMenu.setItemsPerLineInLandscapeOrientation(8);
			loadMenuItems();
			View v = findViewById(R.id.any_old_widget);
			customMenu.show(v);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Menu opens the custom menu and consumes the key. Back first unticks select-all, which
		// clears the selection through its listener, then falls through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			doMenu();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			allFilterCheckbox.setChecked(false);
		}
		return (super.onKeyDown(keyCode, event));
	}

	/**
	 * Builds the Home, Map and More items with ids 1, 2 and 4. They are set only while the menu is
	 * not showing; if setting them throws, an alert shows the exception's message.
	 */
	private void loadMenuItems() {
		ArrayList<CustomMenuItem> menuItemsList = new ArrayList<CustomMenuItem>();
		CustomMenuItem customMenuItemObject = new CustomMenuItem();
		customMenuItemObject.setCaption("Home");
		customMenuItemObject.setImageResourceId(R.drawable.home);
		customMenuItemObject.setId(menuItem01);
		menuItemsList.add(customMenuItemObject);
		CustomMenuItem customMenuItemObject1 = new CustomMenuItem();
		customMenuItemObject1.setCaption("Map");
		customMenuItemObject1.setImageResourceId(R.drawable.gmap);
		customMenuItemObject1.setId(menuItem02);
		menuItemsList.add(customMenuItemObject1);
		CustomMenuItem customMenuItemObject2 = new CustomMenuItem();
		customMenuItemObject2.setCaption("More");
		customMenuItemObject2.setImageResourceId(R.drawable.more);
		customMenuItemObject2.setId(menuItem04);
		menuItemsList.add(customMenuItemObject2);
		if (!customMenu.isShowing()) {
			try {
				customMenu.setMenuItems(menuItemsList);
			} catch (Exception e) {
				AlertDialog.Builder alertDialogWindowObject = new AlertDialog.Builder(
						this);
				alertDialogWindowObject.setTitle("Egads!");
				alertDialogWindowObject.setMessage(e.getMessage());
				alertDialogWindowObject.show();
			}
		}
	}

	private void doMenu() {
		customMenu.show(findViewById(R.id.any_old_widget));
	}

	/**
	 * Dispatches a chosen item by id; any exception from the opened screen's setup is printed.
	 */
	@Override
	public void MenuItemSelectedEvent(CustomMenuItem selection) {
		try {
			switch (selection.getId()) {
			case menuItem01:
				quitprogram();
				break;
			case menuItem02:
				// The open methods build their extras from entityLevelStore and
				// entityLevelIdStore, the values first read from the extras, not from these
				// arguments.
				openmapactivity(entityLevel, entityLevelId);
				break;
			case menuItem03:
				opencalendar(entityLevel, entityLevelId);
				break;
			case menuItem04:
				openmore(entityLevel, entityLevelId);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void opencalendar(String entityLevel, String entityLevelId) {
		// "Yes" in any letter case opens the month calendar; any other value opens the week
		// calendar. Both get the same extras.
		if (configUrl.getCalendar_Type_Default().equalsIgnoreCase("Yes")) {
			try {
				Bundle bundleObject = new Bundle();
				bundleObject.putString("entityLevel", entityLevelStore);
				bundleObject.putString("entityLevelId", entityLevelIdStore);
				bundleObject
						.putString("headerLogoStringStore", headerLogoStringStore);
				bundleObject.putInt("enterpriseId", enterpriseIdStore);
				bundleObject.putString("pageTitle", pageTitle);
				bundleObject.putString("filterStatus", "BEFOREFILTER");
				Intent intentObject = new Intent(this, VedicCalendarMonthView.class);
				intentObject.putExtras(bundleObject);
				startActivityForResult(intentObject, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				Bundle bundleObject = new Bundle();
				bundleObject.putString("entityLevel", entityLevelStore);
				bundleObject.putString("entityLevelId", entityLevelIdStore);
				bundleObject
						.putString("headerLogoStringStore", headerLogoStringStore);
				bundleObject.putInt("enterpriseId", enterpriseIdStore);
				bundleObject.putString("pageTitle", pageTitle);
				bundleObject.putString("filterStatus", "BEFOREFILTER");
				Intent intentObject = new Intent(this, VedicCalendarWeekView.class);
				intentObject.putExtras(bundleObject);
				startActivityForResult(intentObject, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void openmapactivity(String entityLevel, String entityLevelId) {
		try {
			Bundle bundleObject = new Bundle();
			// "BEFOREFILTER" with no id list, unlike the OK button, which sends "AFTERFILTER" and
			// the chosen ids.
			bundleObject.putString("filterStatus", "BEFOREFILTER");
			bundleObject.putString("entityLevel", entityLevelStore);
			bundleObject.putString("entityLevelId", entityLevelIdStore);
			bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
			bundleObject.putInt("enterpriseId", enterpriseIdStore);
			// Overwrites the int "enterpriseId" put just above, since a Bundle keeps the last
			// value per key; the map receives the config enterprise id as text.
			bundleObject.putString("enterpriseId", String.valueOf(enterpriseIdStore01));
			bundleObject.putString("enterpriseNamestore", enterpriseNamestore);
			bundleObject.putString("activityIdentifier", "FilterActivityMap");
			bundleObject.putString("regionId", regionId01);
			bundleObject.putString("areaTitle", areaPageTitleStore);
			// pageTitle is this screen's title, with or without an area title.
			if (areaPageTitleStore == null) {
				bundleObject.putString("pageTitle", pageTitle);
			} else {
				bundleObject.putString("pageTitle", pageTitle);
			}
			bundleObject.putInt("areaId", areaId);
			Intent intentObject = new Intent(this, VedicMapsView.class);
			intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Goes back to the welcome screen with the enterprise id and logo text.
	 */
	public void quitprogram() {
		try {
			Bundle bundleObject = new Bundle();
			bundleObject.putInt("enterpriseId", enterpriseIdStore);
			bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
			Intent intentObject = new Intent(getApplicationContext(),
					VedicWelcome.class);
			intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject, 0);
			// Runs after the welcome screen is started; the shown code opens no context menu.
			closeContextMenu();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Opens the "More" list with the same level, logo, enterprise and title extras as the
	 * calendar.
	 */
	private void openmore(String entityLevel, String entityLevelId) {
		try {
			Bundle bundleObject = new Bundle();
			bundleObject.putString("entityLevel", entityLevelStore);
			bundleObject.putString("entityLevelId", entityLevelIdStore);
			bundleObject
					.putString("headerLogoStringStore", headerLogoStringStore);
			bundleObject.putInt("enterpriseId", enterpriseIdStore);
			bundleObject.putString("pageTitle", pageTitle);
			bundleObject.putString("filterStatus", "BEFOREFILTER");
			Intent intentObject = new Intent(this, VedicMoreList.class);
			intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*** Advertisers ***/
	public void advertisers() {
		// Stores the advertisement data in array lists
		try {
			// Fills parallel lists with one slot per advertisement in config order, so an index in
			// one list names the same advertisement in the others. Only the image list is cleared
			// first.
			advertisementImageListStore.clear();
			for (advertisementAllDataListLoop = 0; advertisementAllDataListLoop < VedicConfigUrl
					.getAdvertisementsListStore().size(); advertisementAllDataListLoop++) {
				// A failed image or URL read still adds a placeholder, which keeps those lists
				// aligned with the advertisement indexes.
				try {
					String advertisementImageStringStore = VedicConfigUrl
							.getAdvertisementsListStore().get(
									advertisementAllDataListLoop).getAdvertisementImage();
					byte[] advertisementImageBytes = Base64
							.decode(advertisementImageStringStore);
					advertisementImageListStore.add(advertisementImageBytes);
				} catch (Exception e) {
					byte[] advertisementImageBytes = Base64.decode("");
					advertisementImageListStore.add(advertisementImageBytes);
					e.printStackTrace();
				}
				try {
					String advertisementUrlStore = VedicConfigUrl
							.getAdvertisementsListStore()
							.get(advertisementAllDataListLoop).getAdvertisementUrl();
					advertisementUrlListStore.add(advertisementUrlStore);
				} catch (Exception e) {
					String advertisementUrlStore = "";
					advertisementUrlListStore.add(advertisementUrlStore);
					e.printStackTrace();
				}
				// Not guarded: an exception here goes to the outer catch and ends the loop for the
				// rest of the advertisements.
				BigDecimal advertisementIdStore = new BigDecimal(VedicConfigUrl
						.getAdvertisementsListStore()
						.get(advertisementAllDataListLoop).getAdvertisementId());
				advertisementIdListStore.add(String
						.valueOf(advertisementIdStore));
				// A failed file-name read adds nothing to the file-name list.
				try {
					String advertisementFileNameStore = VedicConfigUrl
							.getAdvertisementsListStore()
							.get(advertisementAllDataListLoop)
							.getAdvertisementFileName();
					System.out.println(".......advertisementFileNameStore........"
							+ advertisementFileNameStore);
					advertisementFileNameListStore
							.add(advertisementFileNameStore);
				} catch (Exception e) {
					System.out.println("Advertiser fileNameStore Exception--" + e);
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			System.out.println("Advertiser Exception--" + e);
			e.printStackTrace();
		}
		// Only advertisements whose file name ends in png or gif get a view in the flipper; the
		// others are skipped but keep their index in every list.
		viewFlipper = (ViewFlipper) findViewById(R.id.flip);
		// With no advertisements the separator line is hidden and no click listener is set.
		if (VedicConfigUrl.getAdvertisementsListStore().size() != 0) {
			advertisementSeparatorDisplay = (TextView) findViewById(R.id.line);
			advertisementSeparatorDisplay.setVisibility(View.VISIBLE);
			for (advertisementAllDataListLoop01 = 0; advertisementAllDataListLoop01 < VedicConfigUrl
					.getAdvertisementsListStore().size(); advertisementAllDataListLoop01++) {
				fileNameStore = advertisementFileNameListStore
						.get(advertisementAllDataListLoop01);
				String fileNameFormatStore01 = "\\.";
				// The extension is the text after the last dot: "banner.png" gives "png", and a name with no dot is no image.
				fileNameFormatStore = fileNameStore.split(fileNameFormatStore01);
				fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];
				if (fileNameExtensionStore.equalsIgnoreCase("png")
						|| fileNameExtensionStore.equalsIgnoreCase("gif")) {
					try {
						byte[] advertisementImageByteStore = advertisementImageListStore
								.get(advertisementAllDataListLoop01);
						headerLogoBitmapStore = BitmapFactory.decodeByteArray(
								advertisementImageByteStore, 0,
								advertisementImageByteStore.length);
						ImageView advertisementImageView = new ImageView(
								context);
						advertisementImageView
								.setImageBitmap(headerLogoBitmapStore);
						advertisementImageView
								.setScaleType(ImageView.ScaleType.FIT_XY);
						// The tag is the advertisement's list index, not the view's position in
						// the flipper. Example: for files a.jpg and b.png the flipper holds one
						// view, tagged 1.
						advertisementImageView.setTag(advertisementAllDataListLoop01);
						viewFlipper.addView(advertisementImageView);
						// Called again for each added view; the flipper changes view every 5000
						// ms.
						viewFlipper.startFlipping();
						viewFlipper.setFlipInterval(5000);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			viewFlipper.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Each advertisement view holds its own list index as its tag.
					int advertisementViewFlipperIdStore = (Integer) viewFlipper
							.getCurrentView().getTag();
					// The tag of the current view indexes the URL and file-name lists, so a click
					// opens the URL of the advertisement on screen.
					System.out
							.println("getDisplayedChild advertisementViewFlipperIdStore -----"
									+ advertisementViewFlipperIdStore);
					String urlSelectedStore = advertisementUrlListStore
							.get(advertisementViewFlipperIdStore);
					System.out.println("---urlSelectedStore ---" + urlSelectedStore);
					fileNameStore = advertisementFileNameListStore
							.get(advertisementViewFlipperIdStore);
					String fileNameFormatStore01 = "\\.";
					fileNameFormatStore = fileNameStore.split(fileNameFormatStore01);
					fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];
					Bundle bundleObject = new Bundle();
					bundleObject.putString("urlSelectedStore", urlSelectedStore);
					bundleObject.putString("headerLogoStringStore",
							headerLogoStringStore);
					// The enterprise id goes under "entid" here, not "enterpriseId" as elsewhere.
					bundleObject.putInt("entid", enterpriseIdStore);
					bundleObject.putString("pageTitle", pageTitle);
					bundleObject.putString("entityLevel", entityLevel);
					bundleObject.putString("entityLevelId", entityLevelId);
					// Every view in the flipper came from a png or gif file name, so clicks on
					// them open VedicOpenUrl with the chosen URL.
					if (fileNameExtensionStore.equalsIgnoreCase("png")
							|| fileNameExtensionStore.equalsIgnoreCase("gif")) {
						bundleObject.putString("urlSelectedStore", urlSelectedStore);
						Intent intentObject = new Intent(
								getApplicationContext(), VedicOpenUrl.class);
						intentObject.putExtras(bundleObject);
						startActivityForResult(intentObject, 0);
					}
				}
			});
		} else {
			advertisementSeparatorDisplay = (TextView) findViewById(R.id.line);
			advertisementSeparatorDisplay.setVisibility(View.GONE);
		}
	}

	public void onClick(View v) {
	}

	/**
	 * Rows read and write selection in three places: each item's checked flag, the
	 * position-indexed filterCheckboxBoolVal and the static allFilterCheckboxStatus. A static
	 * nested class can read the outer class's private static fields, which is how getView reaches
	 * the OK buttons and select-all checkbox.
	 */
	static class CustomAdptr extends ArrayAdapter<VedicFilterList_ReturnType> {
		Activity context;
		CheckBox allFilterCheckbox02;
		private CheckBox filterCheckbox02;
		/**
		 * Static and shared by every adapter instance. It is 1 after select-all is ticked, 0 after
		 * it is cleared until a row is ticked, and -1 otherwise.
		 */
		public static int allFilterCheckboxStatus = -1;
		/**
		 * The adapter's own id lists, apart from the activity's lists of the same names; they are
		 * filled by the row listener and by getView.
		 */
		ArrayList<BigDecimal> filterIdListSelected = new ArrayList<BigDecimal>();
		ArrayList<BigDecimal> filterIdList = new ArrayList<BigDecimal>();
		/**
		 * One flag per position, sized once in the constructor; getView reads and sets it by
		 * position, so the backing list must not change size afterwards.
		 */
		ArrayList<Boolean> filterCheckboxBoolVal = new ArrayList<Boolean>();
		ArrayList<BigDecimal> filterIdListSelected01 = new ArrayList<BigDecimal>();
		ArrayList<VedicFilterList_ReturnType> filterAllDataList01 = new ArrayList<VedicFilterList_ReturnType>();
		TextView filterNameDisplay01;
		/**
		 * Only compared with zero to choose which OK button to show.
		 */
		private Integer filterItemsSelectedCount;

		/*** Initializing Filter list and creating items in list ***/
		CustomAdptr(Activity context,
				ArrayList<VedicFilterList_ReturnType> filterAllDataList,
				CheckBox allFilterCheckbox02) {
			// super keeps the same list object that filterAllDataList01 points to, so both views
			// of the data are one list.
			super(context, R.layout.vedicfilteritem, filterAllDataList);
			filterCheckboxBoolVal.clear();
			this.context = context;
			filterAllDataList01 = filterAllDataList;
			this.allFilterCheckbox02 = allFilterCheckbox02;
			// Every flag starts with the select-all state at construction time.
			if (allFilterCheckbox02.isChecked()) {
				for (int filterAllDataListLoop = 0; filterAllDataListLoop < filterAllDataList01
						.size(); filterAllDataListLoop++) {
					filterCheckboxBoolVal.add(filterAllDataListLoop, true);
				}
			} else {
				for (int filterAllDataListLoop = 0; filterAllDataListLoop < filterAllDataList01
						.size(); filterAllDataListLoop++) {
					filterCheckboxBoolVal.add(filterAllDataListLoop, false);
				}
			}
		}

		/*** Builds one row of the filter list ***/
		public View getView(final int position, View convertView, ViewGroup parent) {
			// An inflated row is reused when the list hands back convertView; its views are found
			// once and kept in a ViewHolder stored as the row's tag.
			View filterlistItem = convertView;
			final ViewHolder viewHolder;
			if (filterlistItem == null) {
				LayoutInflater layoutInflater = context.getLayoutInflater();
				filterlistItem = layoutInflater.inflate(R.layout.vedicfilteritem,
						null);
				viewHolder = new ViewHolder();
				viewHolder.filterNameDisplay = (TextView) filterlistItem
						.findViewById(R.id.title);
				viewHolder.filterIdDisplay = (TextView) filterlistItem
						.findViewById(R.id.rid);
				viewHolder.filterImageDisplay = (ImageView) filterlistItem
						.findViewById(R.id.img);
				viewHolder.filterCheckbox01 = (CheckBox) filterlistItem
						.findViewById(R.id.checkbox);
				filterlistItem.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) filterlistItem.getTag();
			}
			/* Setting entityIconDisplay */
			ImageView entityIconDisplay = (ImageView) filterlistItem
					.findViewById(R.id.img);
			// The filter image is decoded again on every draw; a decode failure is printed and the
			// row keeps whatever image its view had.
			try {
				String filterImageStringStore = filterAllDataList01.get(position)
						.getFilterImage();
				byte[] filterImageByteStore = Base64.decode(filterImageStringStore);
				Bitmap entityIconBitmapStore = BitmapFactory.decodeByteArray(
						filterImageByteStore, 0, filterImageByteStore.length);
				entityIconDisplay.setImageBitmap(entityIconBitmapStore);
				viewHolder.filterImageDisplay.setTag(entityIconBitmapStore);
			} catch (Exception e) {
				e.printStackTrace();
			}
			/* Setting data to views in list item */
			viewHolder.filterNameDisplay.setText(filterAllDataList01.get(position)
					.getFilterImageName());
			viewHolder.filterIdDisplay.setText(String.valueOf(filterAllDataList01
					.get(position).getFilterImageId()));
			// Attached before setChecked, so a recycled row no longer reports to the listener made
			// for its earlier position, and a programmatic change writes this position's flag.
			viewHolder.filterCheckbox01
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							if (viewHolder.filterCheckbox01.isChecked()) {
								filterCheckboxBoolVal.set(position, true);
							} else {
								if (!viewHolder.filterCheckbox01.isChecked()) {
									filterCheckboxBoolVal.set(position, false);
								}
							}
						}
					});
			viewHolder.filterCheckbox01
					.setChecked(filterCheckboxBoolVal.get(position));
			final VedicFilterList_ReturnType filterAllDataListItem = filterAllDataList01
					.get(position);
			if (filterAllDataListItem != null) {
				// Name and checkbox are looked up again from the row; they are the same views the
				// ViewHolder holds.
				filterNameDisplay01 = (TextView) filterlistItem
						.findViewById(R.id.title);
				filterCheckbox02 = (CheckBox) filterlistItem
						.findViewById(R.id.checkbox);
				if (filterNameDisplay01 != null) {
					filterNameDisplay01.setText(filterAllDataList01.get(position)
							.getFilterImageName());
				}
				if (filterCheckbox02 != null) {
					// Ticking a row so that every item is checked, or while status is 1, ticks
					// select-all, whose listener fills the activity's id lists. Example: three
					// filters with two ticked and the third ticked now count 3, so select-all
					// becomes ticked.
					filterCheckbox02
							.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
								@Override
								public void onCheckedChanged(CompoundButton buttonView,
										boolean isChecked) {
									// The item's own flag is updated first, so mCheckSelectedSize
									// below already counts this change.
									filterAllDataListItem.setChecked(isChecked);
									boolean isAllCheckSelected;
									if (mCheckSelectedSize() == filterAllDataList01
											.size()) {
										isAllCheckSelected = true;
									} else {
										isAllCheckSelected = false;
									}
									if (isAllCheckSelected && isChecked
											|| allFilterCheckboxStatus == 1
											&& isChecked) {
										allFilterCheckbox02.setChecked(true);
										allFilterCheckboxStatus = 1;
										filterCheckboxBoolVal.set(position, true);
									} else if (mCheckSelectedSize() != 0
											&& allFilterCheckboxStatus != 1) {
										// Reached only with at least one item checked and status
										// not 1; a tick sets status -1 and records this row's id.
										if (mCheckSelectedSize() == 0 || isChecked) {
											allFilterCheckboxStatus = -1;
											filterIdListSelected.clear();
											filterIdListSelected01
													.add(new BigDecimal(
															filterAllDataList01
																	.get(position)
																	.getFilterImageId()));
										}
									} else {
										// Unticking a row while status is 1 lands here and clears
										// select-all, running the activity's select-all listener
										// before status is set to -1.
										allFilterCheckbox02.setChecked(false);
										allFilterCheckboxStatus = -1;
										filterCheckboxBoolVal.set(position, false);
									}
									// The recorded ids are appended again on each call, so
									// filterIdListSelected can hold repeats.
									if (filterIdListSelected01.size() > 0) {
										for (BigDecimal filterAllDataListLoop : filterIdListSelected01) {
											filterIdListSelected
													.add(filterAllDataListLoop);
										}
									}
								}

								// Counts checked items over the whole backing list, one full pass
								// per call.
								private int mCheckSelectedSize() {
									int filterListCount = 0;
									for (int filterAllDataListLoop = 0; filterAllDataListLoop < filterAllDataList01
											.size(); filterAllDataListLoop++) {
										if (filterAllDataList01.get(
												filterAllDataListLoop).isChecked()) {
											filterListCount++;
										}
									}
									return filterListCount;
								}
							});
					// Status 1 forces the row ticked, status 0 forces it unticked, and -1 mirrors
					// the item's own flag. These setChecked calls run the row listener just
					// attached. The 20 matters only as a nonzero value at the check below.
					if (allFilterCheckboxStatus == 1) {
						filterCheckbox02.setChecked(true);
						filterAllDataListItem.setChecked(true);
						filterCheckboxBoolVal.set(position, true);
						filterItemsSelectedCount = 20;
					} else if (allFilterCheckboxStatus != 0) {
						// Counts every checked item in the list, so the OK button choice for this
						// row reflects the whole selection.
						filterItemsSelectedCount = 0;
						for (int filterCheckboxSelectedListLoop01 = 0; filterCheckboxSelectedListLoop01 < filterAllDataList01
								.size(); filterCheckboxSelectedListLoop01++) {
							if (filterAllDataList01.get(
									filterCheckboxSelectedListLoop01).isChecked()) {
								filterItemsSelectedCount++;
							}
						}
						filterCheckbox02.setChecked(filterAllDataList01.get(position)
								.isChecked());
						filterCheckboxBoolVal.set(position,
								filterAllDataList01.get(position).isChecked());
					} else {
						// Status 0 also clears the item's own flag, so items stay unchecked after
						// select-all is cleared until a row is ticked.
						filterAllDataList01.get(position).setChecked(false);
						filterCheckbox02.setChecked(false);
						filterAllDataListItem.setChecked(false);
						filterCheckboxBoolVal.set(position, false);
						filterItemsSelectedCount = 0;
					}
					// Each drawn row sets the OK button pair, so the last row drawn decides which
					// one is visible.
					if (filterItemsSelectedCount != 0) {
						filterOkButtonEnableFormat.setVisibility(View.VISIBLE);
						filterOkButtonDisableFormat.setVisibility(View.INVISIBLE);
					} else {
						filterOkButtonEnableFormat.setVisibility(View.INVISIBLE);
						filterOkButtonDisableFormat.setVisibility(View.VISIBLE);
					}
				}
			}
			// With select-all off, the id of each flagged position is appended to the adapter's id
			// list on every draw, so the list grows with each redraw.
			if (!allFilterCheckbox.isChecked()) {
				int filterCheckboxSelectedListCount = 0;
				for (int filterCheckboxSelectedListLoop = 0; filterCheckboxSelectedListLoop < filterCheckboxBoolVal
						.size(); filterCheckboxSelectedListLoop++) {
					if (filterCheckboxBoolVal.get(filterCheckboxSelectedListLoop)) {
						filterCheckboxSelectedListCount++;
						filterIdListSelected
								.add(new BigDecimal(filterAllDataList01.get(
										filterCheckboxSelectedListLoop).getFilterImageId()));
					}
				}
			}
			return (filterlistItem);
		}
	}

	/**
	 * Holds the views of one filter list row.
	 */
	static class ViewHolder {
		/**
		 * Views of one row, found once when the row is inflated and reused while the row is
		 * recycled.
		 */
		private ImageView filterImageDisplay;
		private TextView filterNameDisplay, filterIdDisplay;
		CheckBox filterCheckbox01;

		private ViewHolder() {
		}

		public CheckBox getFilterCheckbox01() {
			return filterCheckbox01;
		}

		public void setFilterCheckbox01(CheckBox filterCheckbox01) {
			this.filterCheckbox01 = filterCheckbox01;
		}

		public ImageView getFilterImageDisplay() {
			return filterImageDisplay;
		}

		public void setFilterImageDisplay(ImageView filterImageDisplay) {
			this.filterImageDisplay = filterImageDisplay;
		}

		public TextView getFilterNameDisplay() {
			return filterNameDisplay;
		}

		public void setFilterNameDisplay(TextView filterNameDisplay) {
			this.filterNameDisplay = filterNameDisplay;
		}

		public TextView getFilterIdDisplay() {
			return filterIdDisplay;
		}

		public void setFilterIdDisplay(TextView filterIdDisplay) {
			this.filterIdDisplay = filterIdDisplay;
		}
	}
}
