/*
 * Shows a list of tourist sites fetched from a SOAP web service, with a rotating advertisement
 * banner and a custom menu that opens related screens. onCreate reads the caller's extras, sets
 * the title and logo, then starts sitesRefresher with the filter status. Its doInBackground picks
 * one of three SOAP requests and parses each returned site into sitesAllDataList. onPostExecute
 * then splits that list into parallel icon, name and id lists, builds the menu, the
 * advertisements, the list adapter and the click handlers. Menu actions and row clicks forward the
 * stored extras to other activities in a Bundle.
 */
package com.belvetec.tourindia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belvetec.jaxws.VedicSitesList_ReturnType;
import com.thoughtworks.xstream.XStream;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

//This is the main site list of sites to be displayed.
public class VedicSitesList extends Activity implements
		CustomMenu.OnMenuItemSelectedListener, Serializable {
	/**
	 * Filled by advertisers() with one ImageView for each advertisement whose file name ends in
	 * png or gif.
	 */
	private ViewFlipper viewFlipper;
	private CustomMenu customMenu;
	/**
	 * Consecutive ids based on Menu.FIRST; loadMenuItems tags items with them, and
	 * MenuItemSelectedEvent switches on them.
	 */
	public static final int menuItem01 = Menu.FIRST;
	public static final int menuItem02 = Menu.FIRST + 1;
	public static final int menuItem03 = Menu.FIRST + 2;
	public static final int menuItem04 = Menu.FIRST + 3;
	
	public TextView advertisementSeparatorDisplay;
	public TextView noSitesPromptDisplay;
	public TextView pageTitleDisplay;
	public TextView aboutTitle;
	/**
	 * Property count of the most recent SOAP response. If the call throws before the count is
	 * read, it stays 0, and onPostExecute then shows the "no sites" prompt.
	 */
	private int soapResponseCount01 = 0;
	/**
	 * Loop counters kept as fields; they are used only by the two passes in advertisers().
	 */
	int advertisementAllDataListLoop;
	int advertisementAllDataListLoop01;
	String fileNameStore;
	/**
	 * Decoded icon bytes, one entry per site, index-aligned with siteNameList and siteIdList. An
	 * entry is null when decoding that site's icon failed.
	 */
	private ArrayList<byte[]> siteIconListByteFormat = new ArrayList<byte[]>();
	/**
	 * Site names handed to the ArrayAdapter constructor, so its length sets the number of rows the
	 * list shows.
	 */
	private String[] soapResponseNames;
	private ArrayList<String> siteNameList = new ArrayList<String>();
	private ArrayList<String> siteIdList = new ArrayList<String>();
	/**
	 * Advertisement URLs, index-aligned with the config advertisement list so the click handler
	 * can look one up by view tag.
	 */
	private ArrayList<String> advertisementUrlListStore = new ArrayList<String>();
	private ArrayList<String> advertisementIdListStore = new ArrayList<String>();
	/**
	 * Reused for every advertisement bitmap in advertisers(), so after the loop it holds only the
	 * last one decoded.
	 */
	private Bitmap headerLogoBitmapStore;

	/**
	 * Filled on the worker thread by doInBackground and read on the UI thread through
	 * sitesAllDataList01.
	 */
	private ArrayList<VedicSitesList_ReturnType> sitesAllDataList = new ArrayList<VedicSitesList_ReturnType>();
	private Bitmap entityIconBitmapStore;
	private ListView siteListview;
	private String methodName;
	private String filterStatus;
	private String pageTitle;
	/**
	 * Enterprise id from the intent, forwarded to other screens; the SOAP requests use
	 * enterpriseId from config instead.
	 */
	private int enterpriseIdStore;
	private int regionId;
	private int areaId;
	/**
	 * Starts as null and is forwarded to site details under the key "pageTitleStore".
	 */
	private String pageTitleStore = null;
	private String headerLogoStringStore = null;
	private String entityLevel;
	private String entityLevelId;
	/**
	 * Keeps the incoming entity level id. entityLevelId itself is overwritten with the area id in
	 * onPostExecute and with the site id on a row click, so menu actions forward this copy.
	 */
	private String entityLevelIdStore;
	private String areasPromptStore;
	private String sitesPromptStore;
	private String entityLevelStore;
	private String menuItem03Prompt;
	/**
	 * Set to "SITES" only when filterStatus is AFTERFILTER. The main-view request sends it through
	 * String.valueOf, which turns a null into the text "null".
	 */
	private String entityLevelMod;
	private String areaDescription;
	/**
	 * Forwarded to site details under the key "enterpriseNamestore".
	 */
	private String customBackButtonDataStore;

	/**
	 * Assigned once from config in the constructor; every HttpTransportSE in sitesRefresher posts
	 * to it.
	 */
	private final String url;
	/**
	 * The same SOAP action is sent with all three requests; only the method name and arguments
	 * differ.
	 */
	private static final String soapAction = "MapAppWebServices";
	/**
	 * Method used by the AFTERFILTER branch keyed on areaId.
	 */
	private static final String methodName01 = "vedicFilterListMainView";
	private static final String nameSpace = "http://tourindia.com/";
	/**
	 * Method used by the AFTERFILTER branch keyed on entityLevelId, taken when the entity level is
	 * not SITES.
	 */
	private static final String methodName03 = "vedicFilterListSitesView";
	int enterpriseId;

	/**
	 * Instance config supplies the prompts, url and ids; the advertisement list is read through a
	 * static getter on VedicConfigUrl.
	 */
	private VedicConfigUrl configUrl = new VedicConfigUrl();

	/**
	 * Replaced in onCreate by the "filterIdListSelected" extra. Its ids are serialized to XML for
	 * both AFTERFILTER requests.
	 */
	private ArrayList<Integer> filterIdListSelected = new ArrayList<Integer>();
	/**
	 * Set in doInBackground to the same list object as sitesAllDataList, not a copy.
	 */
	private ArrayList<VedicSitesList_ReturnType> sitesAllDataList01 = new ArrayList<VedicSitesList_ReturnType>();

	/**
	 * Runs before onCreate, so the config values are ready for it. filterStatus defaults to
	 * BEFOREFILTER and is replaced only when the intent carries extras.
	 */
	public VedicSitesList() {
		enterpriseId = configUrl.getEnterpriseId();
		menuItem03Prompt = configUrl.getMenu_Button03_Prompt();
		areasPromptStore = configUrl.getAreas_Prompt();
		sitesPromptStore = configUrl.getSites_Prompt();
		url = configUrl.getUrl();
		methodName = "vedicSitesList";
		filterStatus = "BEFOREFILTER";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires the custom title feature to be requested before setContentView, and the
		// title layout to be set after it. That layout provides title, title1 and
		// navigationlogoid.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vedicsiteslist);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.vedicnavigation);
		// Kept for advertisers(), which creates ImageViews with it after loading.
		context = this;
		Bundle bundleObject = getIntent().getExtras();
		// Without extras, every intent-driven field keeps its default, including a null
		// entityLevel and pageTitle.
		if (bundleObject != null) {
			headerLogoStringStore = bundleObject.getString("headerLogoStringStore");
			entityLevel = bundleObject.getString("entityLevel");
			entityLevelStore = entityLevel;
			
			entityLevelId = bundleObject.getString("entityLevelId");
			
			entityLevelIdStore = entityLevelId;
			
			enterpriseIdStore = bundleObject.getInt("enterpriseId");
			
			pageTitle = bundleObject.getString("pageTitle");

			filterStatus = bundleObject.getString("filterStatus");
			
			customBackButtonDataStore = bundleObject.getString("customBackButtonDataStore");

			// A filtered arrival makes the main-view request ask for sites.
			if (filterStatus.equalsIgnoreCase("AFTERFILTER")) {
				entityLevelMod = "SITES";
			}
			// These reads sit in their own try, so a failure skips only the remaining area and
			// filter values. Bundle.getInt returns 0 for a missing key, so regionId and areaId
			// default to 0.
			try {
				areaId = bundleObject.getInt("areaId");
				regionId = bundleObject.getInt("regionId");
				System.out.println("regionId is" +regionId);
				areaDescription = bundleObject.getString("areaDescription");
				filterIdListSelected = bundleObject
						.getIntegerArrayList("filterIdListSelected");

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// fetching page title textview
		pageTitleDisplay = (TextView) findViewById(R.id.title);
		aboutTitle = (TextView) findViewById(R.id.title1);
		// fetching Entity image display
		ImageView entityIconDisplay = (ImageView) findViewById(R.id.navigationlogoid);
		// decoding the header logo image
		try {
			// The header logo arrives as Base64 text. If decoding fails, the bitmap stays null and
			// the image view is cleared.
			byte[] entityIconByteFormat = com.belvetec.tourindia.Base64
					.decode(headerLogoStringStore);

			entityIconBitmapStore = BitmapFactory.decodeByteArray(
					entityIconByteFormat, 0, entityIconByteFormat.length);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Builds the title from the parent's title or the area. For example, pageTitle
			// "Kerala" with prompt "Sites" gives "Kerala/ Sites". An areaDescription of "Munnar"
			// gives "Munnar/ Sites" and also replaces pageTitle, which the menu actions forward.
			if (areaDescription == null) {
				String pageTitleMod = pageTitle + "/ " + sitesPromptStore;
				pageTitleDisplay.setText(pageTitleMod);
				entityIconDisplay.setImageBitmap(entityIconBitmapStore);
			} else {
				String pageTitleMod = areaDescription + "/ " + sitesPromptStore;
				pageTitleDisplay.setText(pageTitleMod);
				pageTitle = areaDescription;
			}
			entityIconDisplay.setImageBitmap(entityIconBitmapStore);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Loading runs off the UI thread. The list, the menu and the advertisements are all built
		// only in onPostExecute, once it finishes.
		new sitesRefresher().execute(filterStatus);

	}

	// builds and shows the custom menu
	public void customMenumethod() {
		try {
			customMenu = new CustomMenu(this, this, getLayoutInflater());
			customMenu.setHideOnSelect(false);
			customMenu.setItemsPerLineInPortraitOrientation(5);
			customMenu.setItemsPerLineInLandscapeOrientation(8);
			loadMenuItems();

			View customMenuView = findViewById(R.id.any_old_widget);

			customMenu.show(customMenuView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean didSomething = false;

		// The hardware menu key reopens the custom menu instead of the platform options menu;
		// returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			doMenu();

			didSomething = true; // I did something
		} else {
			didSomething = super.onKeyDown(keyCode, event);
		}

		return didSomething;
	}

	/**
	 * Adds Home, Map and More with ids menuItem01, menuItem02 and menuItem04. The items are set
	 * only while the menu is hidden; a failure is shown in an alert with the exception's message.
	 */
	private void loadMenuItems() {

		ArrayList<CustomMenuItem> menuItemsList = new ArrayList<CustomMenuItem>();
		// first menu item
		CustomMenuItem customMenuItemObject = new CustomMenuItem();
		customMenuItemObject.setCaption("Home");
		customMenuItemObject.setImageResourceId(R.drawable.home);
		customMenuItemObject.setId(menuItem01);
		menuItemsList.add(customMenuItemObject);
		// second menu item
		CustomMenuItem customMenuItemObject1 = new CustomMenuItem();
		customMenuItemObject1.setCaption("Map");
		customMenuItemObject1.setImageResourceId(R.drawable.gmap);
		customMenuItemObject1.setId(menuItem02);
		menuItemsList.add(customMenuItemObject1);

		// third menu item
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
		// The null check covers the menu key being pressed before loading ends, when customMenu is
		// not built yet.
		if (customMenu != null) customMenu.show(findViewById(R.id.any_old_widget));
	}

	@Override
	public void MenuItemSelectedEvent(CustomMenuItem selection) {

		try {
			switch (selection.getId()) {
			case menuItem01:
				quitprogram();
				break;
			case menuItem02:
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

	private void opencalendar(String entityLevel2, String entityLevelId2) {
		// A config value of "Yes" opens the month view, and any other value the week view. Both
		// carry the same extras, with filterStatus reset to BEFOREFILTER.
		if (configUrl.getCalendar_Type_Default().equalsIgnoreCase("Yes")) {
			try {
				Bundle bundleObject = new Bundle();
				bundleObject.putString("entityLevel", entityLevelStore);
				bundleObject.putString("entityLevelId", entityLevelIdStore);
				bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
				bundleObject.putInt("enterpriseId", enterpriseIdStore);
				bundleObject.putInt("regionId", regionId);
				bundleObject.putString("pageTitle", pageTitle);
				bundleObject.putString("filterStatus", "BEFOREFILTER");
				Intent intentObject = new Intent(this,VedicCalendarMonthView.class);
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
				bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
				bundleObject.putInt("enterpriseId", enterpriseIdStore);
				bundleObject.putInt("regionId", regionId);
				bundleObject.putString("pageTitle", pageTitle);
				bundleObject.putString("filterStatus", "BEFOREFILTER");
				Intent intentObject = new Intent(this,VedicCalendarWeekView.class);
				intentObject.putExtras(bundleObject);
				startActivityForResult(intentObject, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void openmapactivity(String entityLevel2, String entityLevelId2) {
		try {
			Bundle bundleObject = new Bundle();
			bundleObject.putString("entityLevel", entityLevelStore);
			bundleObject.putString("entityLevelId", entityLevelIdStore);
			// The region id is sent twice, as an int under "regionId1" and as text under
			// "regionId"; the area id is sent as text too.
			bundleObject.putInt("regionId1", regionId);
			bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
			bundleObject.putInt("enterpriseId", enterpriseIdStore);
			bundleObject.putString("pageTitle", pageTitle);
			bundleObject.putString("filterStatus", "BEFOREFILTER");

			bundleObject.putString("activityIdentifier", "allparksmenu");
			String regionId01=String.valueOf(regionId);
			bundleObject.putString("regionId",regionId01);
			bundleObject.putString("areaId",String.valueOf(areaId));
			Intent intentObject = new Intent(this, VedicMapsView.class);
			intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject, 0);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Opens the welcome screen with only the enterprise id and logo. This activity is not
	 * finished, so it stays on the back stack.
	 */
	public void quitprogram() {

		try {
			Bundle bundleObject = new Bundle();
			bundleObject.putInt("enterpriseId", enterpriseIdStore);
			bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
			Intent intentObject = new Intent(getApplicationContext(),VedicWelcome.class);
			intentObject.putExtras(bundleObject);
			startActivity(intentObject);
			closeContextMenu();

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/*
	 * On click of MORE from menu
	 */
	private void openmore(String entityLevel2, String entityLevelId2) {

		try {
			Bundle bundleObject = new Bundle();
			bundleObject.putString("entityLevel", entityLevelStore);
			bundleObject.putString("entityLevelId", entityLevelIdStore);
			bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
			bundleObject.putInt("enterpriseId", enterpriseIdStore);
			bundleObject.putString("pageTitle", pageTitle);
			bundleObject.putString("filterStatus", filterStatus);
			Intent intentObject = new Intent(this, VedicMoreList.class);
			intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject, 0);

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Works in two passes. The first turns each configured advertisement into index-aligned image,
	 * URL, id and file-name entries, adding placeholders when a field fails so indexes still
	 * match. The second adds a flipper view for each png or gif and wires clicks to open the
	 * advertisement's URL.
	 */
	public void advertisers() {
		try {
			// Only the image list is emptied before it is rebuilt here.
			advertisementImageListStore.clear();
			for (advertisementAllDataListLoop = 0; advertisementAllDataListLoop < VedicConfigUrl
					.getAdvertisementsListStore().size(); advertisementAllDataListLoop++) {
				try {
					String advertisementImageStringStore = VedicConfigUrl
							.getAdvertisementsListStore().get(
									advertisementAllDataListLoop)
							.getAdvertisementImage();
					byte[] advertisementImageBytes = com.belvetec.tourindia.Base64
							.decode(advertisementImageStringStore);

					advertisementImageListStore.add(advertisementImageBytes);
				} catch (Exception e) {
					// A placeholder entry keeps the image list aligned by index with the
					// advertisement list.
					byte[] advertisementImageBytes = com.belvetec.tourindia.Base64
							.decode("");

					advertisementImageListStore.add(advertisementImageBytes);
					e.printStackTrace();
				}
				try {
					String advertisementUrlStore = VedicConfigUrl
							.getAdvertisementsListStore().get(
									advertisementAllDataListLoop)
							.getAdvertisementUrl();
					advertisementUrlListStore.add(advertisementUrlStore);
				} catch (Exception e) {
					String advertisementUrlStore = "";
					advertisementUrlListStore.add(advertisementUrlStore);
					e.printStackTrace();
				}
				// The id is normalized through BigDecimal into text. A failure here has no
				// per-item catch, so it ends the first pass through the outer catch.
				BigDecimal advertisementIdStore = new BigDecimal(
						VedicConfigUrl
								.getAdvertisementsListStore().get(
										advertisementAllDataListLoop)
								.getAdvertisementId());
				advertisementIdListStore.add(String
						.valueOf(advertisementIdStore));
				try {
				String fileNameStore = VedicConfigUrl
						.getAdvertisementsListStore()
						.get(advertisementAllDataListLoop)
						.getAdvertisementFileName();
				advertisementFileNameListStore.add(fileNameStore);
				}catch(Exception e){
					System.out.println("Advertiser fileNameStore Exception--" + e);
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			System.out.println("Advertiser Exception--" + e);
			e.printStackTrace();
		}
		// getting the view flipper
		viewFlipper = (ViewFlipper) findViewById(R.id.flip);
		// The separator line is shown only when there are advertisements, and hidden otherwise.
		if ((VedicConfigUrl.getAdvertisementsListStore().size()) != 0) {
			advertisementSeparatorDisplay = (TextView) findViewById(R.id.line);
			advertisementSeparatorDisplay.setVisibility(View.VISIBLE);
			for (advertisementAllDataListLoop01 = 0; advertisementAllDataListLoop01 < VedicConfigUrl
					.getAdvertisementsListStore().size(); advertisementAllDataListLoop01++) {
				// Indexes come from the config advertisement list, so they match the entries built
				// in the first pass.
				fileNameStore = advertisementFileNameListStore.get(advertisementAllDataListLoop01);
				String fileNameFormatStore01 = "\\.";
				// The extension is the text after the last dot: "banner.png" gives "png", and a name with no dot is no image.
				fileNameFormatStore = fileNameStore.split(fileNameFormatStore01);
				fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];
				if (fileNameExtensionStore.equalsIgnoreCase("png") || fileNameExtensionStore.equalsIgnoreCase("gif")) {
					try {
						byte[] advertisementImageByteStore = advertisementImageListStore
								.get(advertisementAllDataListLoop01);
						headerLogoBitmapStore = BitmapFactory.decodeByteArray(
								advertisementImageByteStore, 0,
								advertisementImageByteStore.length);
						ImageView advertisementImageView = new ImageView(context);
						advertisementImageView
								.setImageBitmap(headerLogoBitmapStore);
						advertisementImageView
								.setScaleType(ImageView.ScaleType.FIT_XY);
						// The tag keeps the list index, because skipped non-image advertisements
						// make child positions differ from indexes. For example, with ads png,
						// jpg, gif, the children carry tags 0 and 2, and clicking the second child
						// reads URL 2.
						advertisementImageView.setTag(advertisementAllDataListLoop01);
						viewFlipper.addView(advertisementImageView);
						// The flip interval is 5000 ms, so each advertisement shows for five
						// seconds.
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
					int advertisementViewFlipperIdStore = (Integer) viewFlipper.getCurrentView().getTag();
					System.out.println("getDisplayedChild advertisementViewFlipperIdStore -----" + advertisementViewFlipperIdStore);
					String urlSelectedStore = advertisementUrlListStore
							.get(advertisementViewFlipperIdStore);
					System.out.println("---urlSelectedStore ---"
							+ urlSelectedStore);
					fileNameStore = advertisementFileNameListStore
							.get(advertisementViewFlipperIdStore);
					String fileNameFormatStore01 = "\\.";
					fileNameFormatStore = fileNameStore
							.split(fileNameFormatStore01);
					fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];
					Bundle bundleObject = new Bundle();
					bundleObject.putString("urlSelectedStore",urlSelectedStore);
					bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
					bundleObject.putInt("entid", enterpriseIdStore);
					bundleObject.putString("pageTitle", pageTitle);
					bundleObject.putString("entityLevel", entityLevel);
					bundleObject.putString("entityLevelId", entityLevelId);
					// Only png or gif advertisements open VedicOpenUrl with the selected URL.
					if (fileNameExtensionStore.equalsIgnoreCase("png")|| fileNameExtensionStore.equalsIgnoreCase("gif")) {
						bundleObject.putString("urlSelectedStore",urlSelectedStore);
						Intent intentObject = new Intent(getApplicationContext(), VedicOpenUrl.class);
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

	/**
	 * Row count comes from soapResponseNames, while icon, name and id for each row are read by
	 * position from the three parallel lists filled in onPostExecute.
	 */
	class CustomAdapter extends ArrayAdapter {
		/**
		 * The owning activity, used for its layout inflater.
		 */
		Activity context;

		CustomAdapter(Activity context) {
			super(context, R.layout.vedicsiteitem,
					VedicSitesList.this.soapResponseNames);
			this.context = context;
		}

		/**
		 * Reuses convertView when one is given. A null or undecodable icon throws or decodes to
		 * null, so the row falls back to the default icon.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View viewObject = convertView;

			if (viewObject == null)
				viewObject = context.getLayoutInflater().inflate(
						R.layout.vedicsiteitem, null);
			ImageView entityIconDisplay = (ImageView) viewObject
					.findViewById(R.id.list1rowimg);
			Bitmap siteIconBitmapStore = null;

			try {
				byte[] siteIconByteStore = VedicSitesList.this.siteIconListByteFormat
						.get(position);

				siteIconBitmapStore = BitmapFactory.decodeByteArray(
						siteIconByteStore, 0, siteIconByteStore.length);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (siteIconBitmapStore != null) {
				entityIconDisplay.setImageBitmap(siteIconBitmapStore);
			} else {
				entityIconDisplay.setImageResource(R.drawable.icon_tourindia);
			}
			TextView siteNameDisplay = (TextView) viewObject
					.findViewById(R.id.list1rowtext);
			siteNameDisplay
					.setText(VedicSitesList.this.siteNameList
							.get(position));
			// The site id is written into the row's text so the item click handler can read it
			// back and parse it.
			TextView siteIdDisplay = (TextView) viewObject
					.findViewById(R.id.list1rowevent);
			siteIdDisplay.setText(String
					.valueOf(VedicSitesList.this.siteIdList
							.get(position)));
			return viewObject;
		}
	}

	// This is the class which communicates with SoapWebservices and populate
	// the data
	// to all the fields.
	// This extends asynctask class for using progress dialog
	private class sitesRefresher extends
			AsyncTask<String, Void, ArrayList<VedicSitesList_ReturnType>> {
		/**
		 * Created when the task is constructed on the UI thread, so it can be shown in
		 * onPreExecute.
		 */
		ProgressDialog spinnerDialog = new ProgressDialog(VedicSitesList.this);

		@Override
		protected void onPreExecute() {
			spinnerDialog.setMessage("Loading...");
			spinnerDialog.show();
		}

		// to get the data from SOAP Web services, optionally with filtered Site ID's
		@Override
		protected ArrayList<VedicSitesList_ReturnType> doInBackground(
				String... params) {
			// params[0] is the filter status passed from onCreate; "AFTERFILTER" sends the
			// selected filter ids, "BEFOREFILTER" requests the unfiltered site list. After the
			// main filter screen (level SITES) the main-view request further down is sent.
			if (params[0].toString().equalsIgnoreCase("AFTERFILTER") && !entityLevel.equalsIgnoreCase("SITES")) {

				ArrayList<VedicFilterImageId> filterIdListSelected01 = new ArrayList<VedicFilterImageId>();
				for (Integer filterIdListSelectedItem : filterIdListSelected) {
					VedicFilterImageId filterImageIdObject01 = new VedicFilterImageId();
					filterImageIdObject01.setFilterImageId(filterIdListSelectedItem);
					filterIdListSelected01.add(filterImageIdObject01);
				}

				try {
					// building the filter list XML for the request

					XStream xstream = new XStream();
					// Each id becomes a filtername element inside a filternames element, and the
					// result is sent as arg2.
					xstream.alias("filtername", VedicFilterImageId.class);
					xstream.alias("filternames", VedicFilterImageIdList.class);
					xstream.addImplicitCollection(VedicFilterNameList.class, "list");
					VedicFilterImageIdList filterImageIdListObject = new VedicFilterImageIdList();
					for (Integer filterIdListSelectedItem : filterIdListSelected) {
						VedicFilterImageId filterImageIdObject = new VedicFilterImageId();
						filterImageIdObject.setFilterImageId(filterIdListSelectedItem);
						filterImageIdListObject.add(filterImageIdObject);
					}
					String filterListSelectedDataStringFormat = xstream
							.toXML(filterImageIdListObject);
					Integer[] filterIdListSelected02 = new Integer[filterIdListSelected.size()];

					for (int filterIdListSelectedLoop = 0; filterIdListSelectedLoop < filterIdListSelected
							.size(); filterIdListSelectedLoop++) {
						filterIdListSelected02[filterIdListSelectedLoop] = filterIdListSelected
								.get(filterIdListSelectedLoop);
					
					}
					// Sends arg0 as entityLevelId, arg1 as entityLevel and arg2 as the filter XML.
					SoapObject soapRequest = new SoapObject(nameSpace,methodName03);

					soapRequest.addProperty("arg0", String.valueOf(entityLevelId));
					soapRequest.addProperty("arg2",filterListSelectedDataStringFormat);
					soapRequest.addProperty("arg1", entityLevel);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.setOutputSoapObject(soapRequest);
					// The call blocks until the server replies, which is why it runs in
					// doInBackground. The debug flag makes kSOAP keep the request and response
					// dumps.
					HttpTransportSE httpTransport = new HttpTransportSE(url);
					httpTransport.debug = true;
					httpTransport.call(soapAction, envelope);

					// Each property of the body is one site object with siteId, siteName and an
					// optional siteIcon.
					SoapObject soapResponse01 = (SoapObject) envelope.bodyIn;

					// The list is cleared before parsing, so a failure partway through leaves only
					// the sites parsed so far.
					sitesAllDataList.clear();

					soapResponseCount01 = soapResponse01.getPropertyCount();

					for (int sitesAllDataListLoop = 0; sitesAllDataListLoop < soapResponse01
							.getPropertyCount(); sitesAllDataListLoop++) {
						SoapObject poSoap = (SoapObject) soapResponse01
								.getProperty(sitesAllDataListLoop);
						VedicSitesList_ReturnType po = new VedicSitesList_ReturnType();
						// siteId must be numeric text. A parse failure drops to the outer catch,
						// and the remaining sites are not read.
						po.setSiteId(Integer.parseInt(poSoap
								.getProperty("siteId").toString()));
						po.setSiteName(poSoap.getProperty("siteName")
								.toString());
						// A missing icon is ignored; the site keeps no icon, and the adapter shows
						// the default one.
						try {
							po.setSiteIcon(poSoap.getProperty("siteIcon")
									.toString());
						} catch (Exception e) {

						}

						sitesAllDataList.add(po);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (params[0].toString().equalsIgnoreCase("BEFOREFILTER")) {
				try {
					// Sends arg0 as entityLevel, arg1 as entityLevelId, arg2 as the config
					// enterprise id and arg3 as the region id, the last two as text.
					SoapObject soapRequest = new SoapObject(nameSpace,methodName);
					soapRequest.addProperty("arg0", entityLevel);
					soapRequest.addProperty("arg1", entityLevelId);

					soapRequest.addProperty("arg2", String.valueOf(enterpriseId));
					soapRequest.addProperty("arg3", String.valueOf(regionId));

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.setOutputSoapObject(soapRequest);
					HttpTransportSE httpTransport = new HttpTransportSE(url);
					httpTransport.debug = true;
					httpTransport.call(soapAction, envelope);

					SoapObject soapResponse = (SoapObject) envelope.bodyIn;
					sitesAllDataList.clear();

					soapResponseCount01 = soapResponse.getPropertyCount();
					
					for (int sitesAllDataListLoop = 0; sitesAllDataListLoop < soapResponse.getPropertyCount(); sitesAllDataListLoop++) {
						SoapObject poSoap = (SoapObject) soapResponse.getProperty(sitesAllDataListLoop);
						VedicSitesList_ReturnType po = new VedicSitesList_ReturnType();
						po.setSiteId(Integer.parseInt(poSoap.getProperty("siteId").toString()));
						po.setSiteName(poSoap.getProperty("siteName").toString());
						try {
							po.setSiteIcon(poSoap.getProperty("siteIcon").toString());
						} catch (Exception e) {

						}
						sitesAllDataList.add(po);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (params[0].toString().equalsIgnoreCase("AFTERFILTER")) {
				ArrayList<VedicFilterImageId> filterIdListSelected01 = new ArrayList<VedicFilterImageId>();
				for (Integer filterIdListSelectedItem : filterIdListSelected) {
					VedicFilterImageId filterImageIdObject01 = new VedicFilterImageId();
					filterImageIdObject01.setFilterImageId(filterIdListSelectedItem);
					filterIdListSelected01.add(filterImageIdObject01);
				}

				try {
					// building the filter list XML for the request

					XStream xstream = new XStream();
					xstream.alias("filtername", VedicFilterImageId.class);
					xstream.alias("filternames", VedicFilterImageIdList.class);
					xstream.addImplicitCollection(VedicFilterNameList.class, "list");
					VedicFilterImageIdList filterImageIdListObject = new VedicFilterImageIdList();
					for (Integer filterIdListSelectedItem : filterIdListSelected) {
						VedicFilterImageId filterImageIdObject = new VedicFilterImageId();
						filterImageIdObject.setFilterImageId(filterIdListSelectedItem);
						filterImageIdListObject.add(filterImageIdObject);
					}
					String filterListSelectedDataStringFormat = xstream
							.toXML(filterImageIdListObject);
					Integer[] filterIdListSelected02 = new Integer[filterIdListSelected.size()];

					for (int filterIdListSelectedLoop = 0; filterIdListSelectedLoop < filterIdListSelected
							.size(); filterIdListSelectedLoop++) {
						filterIdListSelected02[filterIdListSelectedLoop] = filterIdListSelected
								.get(filterIdListSelectedLoop);
					}

					// Sends arg0 as the area id, arg1 as entityLevelMod, arg2 as the filter XML,
					// arg3 as the enterprise id and arg4 as the region id.
					SoapObject soapRequest = new SoapObject(nameSpace,methodName01);
					soapRequest.addProperty("arg0", String.valueOf(areaId));
					soapRequest.addProperty("arg2", filterListSelectedDataStringFormat);
					soapRequest.addProperty("arg1", String.valueOf(entityLevelMod));
					soapRequest.addProperty("arg3", String.valueOf(enterpriseId));
					soapRequest.addProperty("arg4", String.valueOf(regionId));
					System.out.println("regionId is" +regionId);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.setOutputSoapObject(soapRequest);
					HttpTransportSE httpTransport = new HttpTransportSE(url);
					httpTransport.debug = true;
					httpTransport.call(soapAction, envelope);

					SoapObject soapResponse01 = (SoapObject) envelope.bodyIn;

					soapResponseCount01 = soapResponse01.getPropertyCount();

					System.out.println("soapResponseCount01=soapResponse01.getPropertyCount();"+ soapResponse01.getPropertyCount());

					for (int sitesAllDataListLoop = 0; sitesAllDataListLoop < soapResponse01.getPropertyCount(); sitesAllDataListLoop++) {
						SoapObject poSoap = (SoapObject) soapResponse01
								.getProperty(sitesAllDataListLoop);
						VedicSitesList_ReturnType po = new VedicSitesList_ReturnType();
						po.setSiteId(Integer.parseInt(poSoap
								.getProperty("siteId").toString()));
						po.setSiteName(poSoap.getProperty("siteName")
								.toString());
						try {
							po.setSiteIcon(poSoap.getProperty("siteIcon")
									.toString());
						} catch (Exception e) {
							e.printStackTrace();
						}

						sitesAllDataList.add(po);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// onPostExecute reads this alias rather than its result parameter; both refer to the
			// same list.
			sitesAllDataList01 = sitesAllDataList;
			return sitesAllDataList;
		}

		@Override
		protected void onPostExecute(ArrayList<VedicSitesList_ReturnType> result) {
			// Runs on the UI thread and rebuilds the three parallel lists from the parsed sites.
			siteIconListByteFormat.clear();
			siteNameList.clear();
			siteIdList.clear();

			try {
				// With zero sites, the array is empty, and the list shows no rows.
				soapResponseNames = new String[sitesAllDataList01.size()];
			} catch (Exception e) {
				e.printStackTrace();
			}

			for (int sitesAllDataListLoop = 0; sitesAllDataListLoop < sitesAllDataList01
					.size(); sitesAllDataListLoop++) {
				// Stays null when a site has no icon or decoding fails; getView then uses the
				// default icon.
				byte[] siteIconByteFormat = null;
				String siteIconStringStore;
				
				try {
					siteIconStringStore = sitesAllDataList01
							.get(sitesAllDataListLoop).getSiteIcon();
					siteIconByteFormat = com.belvetec.tourindia.Base64
					.decode(siteIconStringStore);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				siteIconListByteFormat.add(siteIconByteFormat);

				String siteNameStore = sitesAllDataList01
						.get(sitesAllDataListLoop).getSiteName();
				System.out.println("stNmstNmstNmstNm" +siteNameStore);
				siteNameList.add(siteNameStore);
				// The same name goes into both siteNameList and soapResponseNames, keeping the row
				// count equal to the list size.
				soapResponseNames[sitesAllDataListLoop] = siteNameStore;
				int siteIdIntegerFormat = sitesAllDataList01
						.get(sitesAllDataListLoop).getSiteId();
				siteIdList.add(String.valueOf(siteIdIntegerFormat));
			}
			// The spinner is dismissed only after the lists are built, and before any views are
			// created.
			spinnerDialog.dismiss();
			customMenumethod();
			try {
				// Advertisements are built only when the config list is not empty.
				if (VedicConfigUrl.getAdvertisementsListStore().size() > 0)
					advertisers();
			}catch (Exception e) {
				e.printStackTrace();
			}
			// prompt when no sites were returned
			if (soapResponseCount01 == 0) {
				noSitesPromptDisplay = (TextView) findViewById(R.id.msgnositedatadesplay);
				noSitesPromptDisplay.setText("Sorry, No " + sitesPromptStore+ " Available");
			}
			aboutTitle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intentObject = new Intent(getApplicationContext(), VedicAbout.class);
					startActivity(intentObject);
				}
			});
			siteListview = (ListView) findViewById(R.id.ListView01);
			// From here on, entityLevelId holds the area id as text until a row click replaces it
			// with a site id.
			entityLevelId = String.valueOf(areaId);
			// The adapter must be created after soapResponseNames is filled, because it takes that
			// array as its data.
			siteListview.setAdapter(new CustomAdapter(VedicSitesList.this));
			siteListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View Children,
						int Position, long id) {
					try {
						// Clears the highlight on all rows. getChildAt covers only visible rows,
						// so for long lists it returns null past them, and that exception is
						// caught after the visible rows are reset.
						for (int filterIdListSelectedLoop = 0; filterIdListSelectedLoop < parent
								.getCount(); filterIdListSelectedLoop++) {
							parent.getChildAt(filterIdListSelectedLoop)
									.setBackgroundColor(Color.TRANSPARENT);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					TextView siteNameSelected = (TextView) Children
							.findViewById(R.id.list1rowtext);

					Bundle bundleObject = new Bundle();

					TextView siteIdSelected = (TextView) Children
							.findViewById(R.id.list1rowevent);
					// The id is parsed back from the row's id text that getView set.
					int siteIdSelectedIntFormat = Integer
							.parseInt((siteIdSelected).getText().toString());
					bundleObject.putInt("eventId", siteIdSelectedIntFormat);
					entityLevelId = String.valueOf(siteIdSelectedIntFormat);
					bundleObject.putString("siteName", siteNameSelected.getText().toString());
					bundleObject.putString("pageTitleStore", pageTitleStore);
					bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
					bundleObject.putInt("enterpriseId", enterpriseIdStore);
					bundleObject.putInt("areaId", areaId);
					// Site details always receive the SITES level, with the clicked site's id.
					bundleObject.putString("entityLevel", "SITES");
					bundleObject.putString("entityLevelId", entityLevelId);
					bundleObject.putString("siteTitle", pageTitle);
					bundleObject.putString("enterpriseNamestore",customBackButtonDataStore);
					Intent intentObject = new Intent(getApplicationContext(),VedicSiteDetails.class);
					intentObject.putExtras(bundleObject);
					startActivityForResult(intentObject, 0);
				}
			});
		}

	}

	MediaPlayer mediaPlayer;
	Context context;
	String urlSelectedStore;
	/**
	 * Shared between the second advertisement pass and the click handler; each of them overwrites
	 * it before reading it.
	 */
	String fileNameExtensionStore;
	/**
	 * Decoded advertisement images, index-aligned with the URL, id and file-name lists.
	 */
	private ArrayList<byte[]> advertisementImageListStore = new ArrayList<byte[]>();
	private ArrayList<String> advertisementFileNameListStore = new ArrayList<String>();
	/**
	 * Parts of the last split file name; its final element is taken as the extension.
	 */
	private String[] fileNameFormatStore;
}
