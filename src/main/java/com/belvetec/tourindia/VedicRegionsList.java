/*
 * Shows the regions and the special attractions of one enterprise, both fetched with SOAP calls,
 * plus a custom menu and, when the app holds advertisements, an image slider. onCreate reads the
 * intent extras, decodes the header logo and starts regionsRefresher. Its background step fills
 * regionsAllDataList, soapResponseNames and enterpriseSpecialsAllDataList. Its onPostExecute then
 * builds the menu, the slider, both list adapters and their click handlers. Most taps put the
 * enterprise id, the header logo string, titles and entity level values into a Bundle and open the
 * next activity for a result. The lists and handlers only work once onPostExecute has run, because
 * the adapters read what the background step stored.
 */
package com.belvetec.tourindia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belvetec.jaxws.VedicRegionsList_ReturnType;
import com.belvetec.jaxws.VedicSplAttractionsList_ReturnType;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Implements the CustomMenu callback so that taps on the bottom menu arrive in
 * MenuItemSelectedEvent.
 */
public class VedicRegionsList extends Activity implements
		CustomMenu.OnMenuItemSelectedListener {

	// custom menu item ids
	public static final int menuItem01 = 1;
	/**
	 * These ids are matched in MenuItemSelectedEvent, so the ids given to items in loadMenuItems
	 * must use the same constants.
	 */
	public static final int menuItem02 = 2;
	public static final int menuItem03 = 3;
	public static final int menuItem04 = 4;

	// Region List Data
	private int enterpriseIdStore;
	/**
	 * The incoming page title without the regions prompt appended; next screens receive it as
	 * pageTitle or customBackButtonDataStore.
	 */
	private String pageTitle;
	/**
	 * Namespace, the two operation names and the shared soapAction used by the two calls in
	 * regionsRefresher.doInBackground.
	 */
	private static final String nameSpace = "http://tourindia.com/";
	private static final String methodName = "vedicRegionsList";
	private static final String methodName01 = "vedicSplAttractionsList";
	private static final String soapAction = "MapAppWebServices";
	/**
	 * These three lists are filled together in doInBackground from regionsAllDataList, in the same
	 * order, so index i in each refers to the same region.
	 */
	private ArrayList<String> regionNameListStore = new ArrayList<String>();
	private ArrayList<String> regionIdListStore = new ArrayList<String>();
	private ArrayList<String> regionDescriptionListStore = new ArrayList<String>();
	/**
	 * Stays 0 until a special attraction is tapped; after that it holds that list's row count, and
	 * the region click handler clears that many attraction rows.
	 */
	private int splAttractionListCount;
	/**
	 * Backing list of SpecialAttractionsListAdapter; the second SOAP call clears it and refills
	 * it.
	 */
	private ArrayList<VedicSplAttractionsList_ReturnType> enterpriseSpecialsAllDataList = new ArrayList<VedicSplAttractionsList_ReturnType>();
	private ArrayList<byte[]> regionIconListByteStore = new ArrayList<byte[]>();
	/**
	 * The adapter takes its row count from this array's length, and doInBackground replaces the
	 * array instead of filling it, so CustomAdapter must be built after that step.
	 */
	private String[] soapResponseNames = new String[0]; // stays empty when the regions can't be loaded
	/**
	 * Parsed region records; CustomAdapter.getView reads the entry at the row's position.
	 */
	private ArrayList<VedicRegionsList_ReturnType> regionsAllDataList = new ArrayList<VedicRegionsList_ReturnType>();

	// instance of VedicConfigUrl class
	private VedicConfigUrl configUrl = new VedicConfigUrl();

	// Enterprise ID passing through VedicConfigUrl class
	int enterpriseIdStore01 = configUrl.getEnterpriseId();

	// Region Prompt passing through VedicConfigUrl class
	String regionsPromptStore = configUrl.getRegions_Prompt();

	// Area Prompt passing through VedicConfigUrl class
	String areasPromptStore = configUrl.getAreas_Prompt();

	// Site Prompt passing through VedicConfigUrl class
	String sites = configUrl.getSites_Prompt();

	// Menu button 03 Prompt passing through VedicConfigUrl class
	String menuItem03Prompt = configUrl.getMenu_Button03_Prompt();

	// passing the URL through VedicConfigUrl class
	private final String url = configUrl.getUrl();

	// instances of all views created/used
	private ListView regionListView;
	public TextView splAttractionTitleDisplay;
	private ListView splAttractionListView;
	public TextView pageTitleDisplay;
	public TextView aboutTitle;
	public TextView advertisementSeparatorDisplay;

	/**
	 * Set to this activity in onCreate and used to create the slider's ImageViews.
	 */
	Context context;
	private ViewFlipper viewFlipper;
	/**
	 * Holds the decoded header logo at first; advertisers() later reuses it for each decoded ad
	 * bitmap.
	 */
	private Bitmap headerLogoBitmapStore;
	private String[] fileNameFormatStore;
	String fileNameExtensionStore;
	String fileNameStore;
	/**
	 * Loop index of the second loop in advertisers(), kept as a field; the slide tag, not this
	 * field, links a slide to its ad.
	 */
	int advertisementAllDataListLoop01;

	// instances of intent values
	private String entityLevel;
	private String pageTitleStore;
	private String entityLevelId;
	/**
	 * Null unless the intent carries it; it is passed unchanged to most next screens.
	 */
	private String headerLogoStringStore = null;
	/**
	 * Stays BEFOREFILTER in this class and is passed on as filterStatus.
	 */
	private String filterStatus = "BEFOREFILTER";
	/**
	 * Set from the tapped row's name text when the all-regions entry opens the next screen.
	 */
	private String regionNameSelected = null;
	/**
	 * Copies of the intent values taken in onCreate. Unlike entityLevel and entityLevelId they are
	 * never reassigned, so the menu screens always get the values this screen started with.
	 */
	private String entityLevelStore;
	private String entityLevelIdStore;
	String urlSelectedStore;
	/**
	 * The four advertisement lists are meant to be read by an ad's position in VedicConfigUrl's
	 * advertisement store; each slide's tag is that position.
	 */
	private ArrayList<String> advertisementUrlListStore = new ArrayList<String>();
	private ArrayList<String> advertisementIdListStore = new ArrayList<String>();
	private ArrayList<String> advertisementFileNameListStore = new ArrayList<String>();
	private ArrayList<byte[]> advertisementImageListStore = new ArrayList<byte[]>();
	int advertisementAllDataListLoop;
	MediaPlayer mediaPlayer;

	/**
	 * Sets up the window and the header from the intent extras, then starts the background load.
	 * The lists are filled later, in onPostExecute.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView; the custom title
		// layout can only be set after the content exists.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vedicregionslist);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.vedicnavigation);

		// Kept so the slider code in advertisers() can build views.
		context = this;

		// get intent values
		Bundle bundleObject = getIntent().getExtras();

		splAttractionTitleDisplay = (TextView) findViewById(R.id.spclattrc);

		// With no extras the string fields stay null and enterpriseIdStore stays 0.
		if (bundleObject != null) {
			pageTitleStore = bundleObject.getString("pageTitleStore");
			enterpriseIdStore = bundleObject.getInt("enterpriseId");
			headerLogoStringStore = bundleObject
					.getString("headerLogoStringStore");
			entityLevel = bundleObject.getString("entityLevel");
			entityLevelStore = entityLevel;
			entityLevelId = bundleObject.getString("entityLevelId");
			entityLevelIdStore = entityLevelId;
		}
		RelativeLayout parklayout = (RelativeLayout) this
				.findViewById(R.id.parksdesc);
		// Hidden while loading; onPostExecute makes it visible once the lists are ready.
		parklayout.setVisibility(View.INVISIBLE);
		pageTitleDisplay = (TextView) findViewById(R.id.title);
		aboutTitle = (TextView) findViewById(R.id.title1);
		ImageView headerLogoDisplay = (ImageView) findViewById(R.id.navigationlogoid);

		// Any failure while turning the string into a bitmap leaves headerLogoBitmapStore null,
		// and the header then shows no image.
		try {
			byte[] headerLogoByteStore = Base64.decode(headerLogoStringStore);
			headerLogoBitmapStore = BitmapFactory.decodeByteArray(
					headerLogoByteStore, 0, headerLogoByteStore.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// With a page title of "Kerala" and a regions prompt of "Regions" the header reads
		// "Kerala/ Regions". With no extras the title is null and the text starts with "null/ ".
		String pageTitleMod = pageTitleStore + "/ " + regionsPromptStore;
		pageTitleDisplay.setText(pageTitleMod);
		pageTitle = pageTitleStore;
		headerLogoDisplay.setImageBitmap(headerLogoBitmapStore);

		// The network calls run in the task's background step because they must stay off the UI
		// thread.
		new regionsRefresher().execute();

	}

	// Called the method to open custom menu in all screens
	public void customMenumethod() {
		// Creates the menu, loads its items and shows it at once, anchored to any_old_widget. It
		// also sets the customMenu field that doMenu needs, and onPostExecute calls it when
		// loading finishes.
		try {
			customMenu = new CustomMenu(this, this, getLayoutInflater());

			// Keep the menu displayed after an item is selected
			customMenu.setHideOnSelect(false);

			// Set the number of items that should be shown when in portrait orientation
			customMenu.setItemsPerLineInPortraitOrientation(5);

			// Set the number of items that should be shown when in landscape orientation
			customMenu.setItemsPerLineInLandscapeOrientation(8);

			// Must come after the menu is created, since loadMenuItems checks
			// customMenu.isShowing().
			loadMenuItems();

			View viewobject = findViewById(R.id.any_old_widget);

			customMenu.show(viewobject);

		} catch (Exception ex1) {
			ex1.printStackTrace();

		}
	}
	
	/**
	 * The hardware Menu key opens the custom menu, and returning true consumes the key. Before
	 * loading finishes customMenu is null and doMenu does nothing.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			doMenu();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// add the menu items to the menu
	private void loadMenuItems() {
		// Builds the Home, Map and More items with ids 1, 2 and 4. MenuItemSelectedEvent picks the
		// action by these ids.
		ArrayList<CustomMenuItem> customMenuList = new ArrayList<CustomMenuItem>();

		CustomMenuItem customMenuItemObject = new CustomMenuItem();
		customMenuItemObject.setCaption("Home");
		customMenuItemObject.setImageResourceId(R.drawable.home);
		customMenuItemObject.setId(menuItem01);
		customMenuList.add(customMenuItemObject);

		customMenuItemObject = new CustomMenuItem();
		customMenuItemObject.setCaption("Map");
		customMenuItemObject.setImageResourceId(R.drawable.gmap);
		customMenuItemObject.setId(menuItem02);
		customMenuList.add(customMenuItemObject);

		customMenuItemObject = new CustomMenuItem();
		customMenuItemObject.setCaption("More");
		customMenuItemObject.setImageResourceId(R.drawable.more);
		customMenuItemObject.setId(menuItem04);
		customMenuList.add(customMenuItemObject);

		// Items are replaced only while the menu is hidden; if setMenuItems throws, an alert shows
		// the exception's message.
		if (!customMenu.isShowing()) {
			try {
				customMenu.setMenuItems(customMenuList);
			} catch (Exception ex1) {
				AlertDialog.Builder alertDialogWindowObject = new AlertDialog.Builder(
						this);
				alertDialogWindowObject.setTitle("Egads!");
				alertDialogWindowObject.setMessage(ex1.getMessage());
				alertDialogWindowObject.show();
			}
		}

	}

	/**
	 * Null until customMenumethod runs from onPostExecute.
	 */
	private CustomMenu customMenu;

	/**
	 * Re-shows the menu built by customMenumethod, anchored to the same widget.
	 */
	private void doMenu() {
		if (customMenu != null) customMenu.show(findViewById(R.id.any_old_widget));
	}

	// write various actions to open the appropriate pages when any menu item
	// is clicked.
	public void MenuItemSelectedEvent(CustomMenuItem selection) {
		// Chooses the action by the item id; any id not listed falls through the switch and does
		// nothing.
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
		} catch (Exception ex1) {
			ex1.printStackTrace();

		}
	}

	// open calendar view
	private void opencalendar(String entitylevel, String entityLevelId) {
		// A config value of "Yes", in any case, opens the month calendar; any other value opens
		// the week calendar. Both bundles use the entity values received in onCreate.
		if (configUrl.getCalendar_Type_Default().equalsIgnoreCase("Yes")) {
			try {
				Bundle bundleObject = new Bundle();

				bundleObject.putString("entityLevel", entityLevelStore);
				bundleObject.putString("entityLevelId", entityLevelIdStore);
				bundleObject.putString("headerLogoStringStore",
						headerLogoStringStore);
				bundleObject.putInt("enterpriseId", enterpriseIdStore);
				bundleObject.putString("pageTitle", pageTitle);
				bundleObject.putString("filterStatus", "BEFOREFILTER");

				Intent intentObject = new Intent(this,
						VedicCalendarMonthView.class);
				intentObject.putExtras(bundleObject);
				startActivityForResult(intentObject, 0);

			} catch (Exception ex1) {
				ex1.printStackTrace();
			}

		} else {
			try {
				Bundle bundleObject = new Bundle();

				bundleObject.putString("entityLevel", entityLevelStore);
				bundleObject.putString("entityLevelId", entityLevelIdStore);
				bundleObject.putString("filterStatus", filterStatus);
				bundleObject.putString("headerLogoStringStore",
						headerLogoStringStore);
				bundleObject.putInt("enterpriseId", enterpriseIdStore);
				bundleObject.putString("pageTitle", pageTitle);
				bundleObject.putString("filterStatus", "BEFOREFILTER");

				Intent intentObject = new Intent(this,
						VedicCalendarWeekView.class);
				intentObject.putExtras(bundleObject);

				startActivityForResult(intentObject, 0);
			} catch (Exception ex1) {
				ex1.printStackTrace();
			}
		}

	}

	// open map
	private void openmapactivity(String entityLevel, String entityLevelId) {
		// The map screen always gets entity level "REGIONS", with the entity id and title received
		// in onCreate.
		try {
			Bundle bundleObject = new Bundle();

			bundleObject.putString("entityLevel", "REGIONS");
			bundleObject.putString("entityLevelId", entityLevelIdStore);
			bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
			bundleObject.putInt("enterpriseId", enterpriseIdStore);
			bundleObject.putString("enterpriseId", String.valueOf(enterpriseIdStore));
			bundleObject.putString("enterpriseNamestore", pageTitle);
			bundleObject.putString("filterStatus", "BEFOREFILTER");
			bundleObject.putString("pageTitle", pageTitle);

			Intent intentobject = new Intent(this, VedicMapsView.class);

			intentobject.putExtras(bundleObject);
			startActivityForResult(intentobject, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Goes back to the welcome screen with the enterprise id and header logo, started from the
	 * application context. This activity is not finished here.
	 */
	public void quitprogram() {
		try {
			Bundle bundleObject = new Bundle();
			bundleObject.putInt("enterpriseId", enterpriseIdStore);
			bundleObject.putString("headerLogoStringStore",
					headerLogoStringStore);

			Intent intentObject = new Intent(getApplicationContext(),
					VedicWelcome.class);
			intentObject.putExtras(bundleObject);
			startActivity(intentObject);
			closeContextMenu();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// open more list
	private void openmore(String entitylevel, String entityLevelId) {
		// Opens the "More" list with the same entity, logo, title and filter values the other menu
		// actions pass.
		try {
			Bundle bundleObject01 = new Bundle();
			bundleObject01.putString("entityLevel", entityLevelStore);
			bundleObject01.putString("entityLevelId", entityLevelIdStore);
			bundleObject01.putString("headerLogoStringStore",
					headerLogoStringStore);
			bundleObject01.putInt("enterpriseId", enterpriseIdStore);
			bundleObject01.putString("pageTitle", pageTitle);
			bundleObject01.putString("filterStatus", filterStatus);

			Intent intentObject = new Intent(this, VedicMoreList.class);
			intentObject.putExtras(bundleObject01);
			startActivityForResult(intentObject, 0);
		} catch (Exception ex1) {
			ex1.printStackTrace();
		}

	}

	// Advertisements slider
	public void advertisers() {

		// Copies each advertisement's image bytes, URL, id and file name into this activity's
		// lists, then adds one slide per png or gif ad to the ViewFlipper and opens the ad's URL
		// when it is tapped. onPostExecute calls it only when the advertisement store is not
		// empty.
		try {
			advertisementImageListStore.clear();

			// Reads each ad from the static store on VedicConfigUrl by index, so entry i of the
			// local lists belongs to ad i.
			for (advertisementAllDataListLoop = 0; advertisementAllDataListLoop < VedicConfigUrl
					.getAdvertisementsListStore().size(); advertisementAllDataListLoop++) {
				byte[] advertisementImageBytes;
				// When an image can't be read, a placeholder array is still added, so the image
				// list keeps the same indices as the store.
				try {
					String advertisementImageStringStore = "";
					advertisementImageStringStore = VedicConfigUrl
							.getAdvertisementsListStore()
							.get(advertisementAllDataListLoop)
							.getAdvertisementImage();
					advertisementImageBytes = Base64.decode(advertisementImageStringStore);
					advertisementImageListStore.add(advertisementImageBytes);

				} catch (Exception e) {
					advertisementImageBytes = Base64.decode("");
					advertisementImageListStore.add(advertisementImageBytes);
					e.printStackTrace();
				}

				// Advertisement URL Storing into ArrayList
				try {
					// When reading the URL fails, an empty string is added in its place, which
					// keeps the URL list aligned with the ads.
					String advertisementUrlStore = "";
					advertisementUrlStore = VedicConfigUrl
							.getAdvertisementsListStore()
							.get(advertisementAllDataListLoop)
							.getAdvertisementUrl();
					advertisementUrlListStore.add(advertisementUrlStore);

				} catch (Exception e) {
					String advertisementUrlStore = "";
					advertisementUrlListStore.add(advertisementUrlStore);
					e.printStackTrace();
				}

				// Advertisement ID Storing into ArrayList
				BigDecimal advertisementIdStore = new BigDecimal(VedicConfigUrl
						.getAdvertisementsListStore()
						.get(advertisementAllDataListLoop).getAdvertisementId());
				// This step is outside any inner try, so a failure here goes to the outer catch
				// and stops the loop for all remaining ads.
				advertisementIdListStore.add(String.valueOf(advertisementIdStore));

				// Advertisement File Name Storing into ArrayList
				try {
					// A failure here is only logged and adds nothing for this ad.
					String advertisementFileNameStore = VedicConfigUrl
							.getAdvertisementsListStore()
							.get(advertisementAllDataListLoop)
							.getAdvertisementFileName();
					advertisementFileNameListStore.add(advertisementFileNameStore);
				} catch (Exception e) {
					System.out.println("Advertiser fileNameStore Exception--" + e);
					e.printStackTrace();
				}

			}
		} catch (Exception e) {
			System.out.println("Advertiser Exception--" + e);
			e.printStackTrace();
		}
		// The flipper is looked up even when there are no ads, so the field is set either way.
		viewFlipper = (ViewFlipper) findViewById(R.id.flip);

		// The separator appears only when there are ads.
		if (VedicConfigUrl.getAdvertisementsListStore().size() != 0) {
			advertisementSeparatorDisplay = (TextView) findViewById(R.id.line);
			advertisementSeparatorDisplay.setVisibility(View.VISIBLE);
			// The loop index doubles as the slide tag. With ads [a.jpg, b.png], only b.png becomes
			// a slide, with tag 1, so a tap reads URL entry 1.
			for (advertisementAllDataListLoop01 = 0; advertisementAllDataListLoop01 < VedicConfigUrl
					.getAdvertisementsListStore().size(); advertisementAllDataListLoop01++) {

				fileNameStore = advertisementFileNameListStore
						.get(advertisementAllDataListLoop01);
				// The extension is the text after the last dot: "banner.png" gives "png", and a name with no dot is no image.
				String fileNameFormatStore01 = "\\.";
				// The dot is escaped because split takes a regular expression, in which a bare "."
				// matches any character.
				fileNameFormatStore = fileNameStore.split(fileNameFormatStore01);
				fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];

				// Only png and gif ads become slides.
				if (fileNameExtensionStore.equalsIgnoreCase("png")
						|| fileNameExtensionStore.equalsIgnoreCase("gif")) {
					try {
						// The image list keeps the store's indices, so the bytes for this ad sit
						// at the same index.
						byte[] advertisementImageByteStore = advertisementImageListStore
								.get(advertisementAllDataListLoop01);
						// BitmapFactory returns null for bytes it cannot decode, and the slide
						// then shows no image.
						headerLogoBitmapStore = BitmapFactory
								.decodeByteArray(advertisementImageByteStore, 0,
										advertisementImageByteStore.length);

						ImageView advertisementImageView = new ImageView(
								context);
						advertisementImageView
								.setImageBitmap(headerLogoBitmapStore);
						advertisementImageView
								.setScaleType(ScaleType.FIT_XY);

						// The tag is the ad's store index, not the slide's position in the
						// flipper.
						advertisementImageView.setTag(advertisementAllDataListLoop01);
						viewFlipper.addView(advertisementImageView);
						// Flipping restarts for each added slide; each slide stays up for 5000 ms,
						// which is 5 seconds.
						viewFlipper.startFlipping();
						viewFlipper.setFlipInterval(5000);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			viewFlipper.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					// Maps the visible slide back to its ad index through the tag set when the
					// slide was added.
					int advertisementViewFlipperIdStore = (Integer) viewFlipper
							.getCurrentView().getTag();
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
					// The ad screen gets the enterprise id under "entid". It also gets entityLevel
					// and entityLevelId, which by then may have been changed by onPostExecute or
					// by the region dialogs.
					bundleObject.putInt("entid", enterpriseIdStore);
					bundleObject.putString("pageTitle", pageTitle);
					bundleObject.putString("entityLevel", entityLevel);
					bundleObject.putString("entityLevelId", entityLevelId);

					// Only a png or gif ad opens VedicOpenUrl, the same test that decided which
					// ads became slides.
					if (fileNameExtensionStore.equalsIgnoreCase("png")
							|| fileNameExtensionStore.equalsIgnoreCase("gif")) {

						Intent intentObject = new Intent(getApplicationContext(),
								VedicOpenUrl.class);
						intentObject.putExtras(bundleObject);
						startActivityForResult(intentObject, 0);

					}
				}
			});
		} else {
			// Hides the separator line when there are no ads.
			advertisementSeparatorDisplay = (TextView) findViewById(R.id.line);
			advertisementSeparatorDisplay.setVisibility(View.GONE);
		}
	}

	// list adapter for the regions list
	class CustomAdapter extends ArrayAdapter<String> {
		/**
		 * The activity that provides the layout inflater for the rows.
		 */
		Activity context;

		/**
		 * The row count comes from soapResponseNames.length, but getView reads regionsAllDataList,
		 * so the two must hold the same number of regions.
		 */
		CustomAdapter(Activity context) {
			super(context, R.layout.vedicregionitem, soapResponseNames);
			this.context = context;
		}

		/**
		 * Reuses convertView when the list offers one and inflates vedicregionitem only for a new
		 * row.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View viewObject01 = convertView;
			if (viewObject01 == null) {
				LayoutInflater inflater = context.getLayoutInflater();
				viewObject01 = inflater.inflate(R.layout.vedicregionitem, null);
			}

			TextView regionNameDisplay = (TextView) viewObject01
					.findViewById(R.id.reglistrowtext);
			regionNameDisplay.setText(regionsAllDataList.get(position)
					.getRegionName());

			// The id and description written into each row are the values the region click handler
			// later reads back from the row's views. For example, a regionId of 273 is shown as
			// "273".
			TextView regionIdDisplay = (TextView) viewObject01
					.findViewById(R.id.reglist1rowevent);
			regionIdDisplay.setText(String.valueOf(regionsAllDataList.get(
					position).getRegionId()));

			TextView regionDescriptionDisplay = (TextView) viewObject01
					.findViewById(R.id.reglist2rowevent);
			regionDescriptionDisplay.setText(String.valueOf(regionsAllDataList
					.get(position).getRegionDescription()));
			return viewObject01;
		}
	}

	// list adapter for the special attractions list
	class SpecialAttractionsListAdapter extends
			ArrayAdapter<VedicSplAttractionsList_ReturnType> {
		Activity context;

		/**
		 * Backed directly by enterpriseSpecialsAllDataList, so the row count follows that list's
		 * size.
		 */
		SpecialAttractionsListAdapter(Activity context) {
			super(context, R.layout.vedicsplattractionslist,
					enterpriseSpecialsAllDataList);
			this.context = context;
		}

		/**
		 * Fills the name, id and level views that the attraction click handler reads back to
		 * choose the next screen.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View viewObject01 = convertView;
			if (viewObject01 == null) {
				LayoutInflater inflater = context.getLayoutInflater();
				viewObject01 = inflater.inflate(R.layout.vedicsplattractionslist,
						null);
			}

			TextView splAttractionNameDisplay = (TextView) viewObject01
					.findViewById(R.id.spclaccnsnames);
			splAttractionNameDisplay
					.setText(enterpriseSpecialsAllDataList.get(position)
							.getSplAttractionName());

			TextView splAttractionIdDisplay = (TextView) viewObject01
					.findViewById(R.id.spclaccnsnameids);
			splAttractionIdDisplay
					.setText(enterpriseSpecialsAllDataList.get(position)
							.getSplAttractionID());

			TextView splAttractionLevelDisplay = (TextView) viewObject01
					.findViewById(R.id.spclaccnsnamelevel);
			splAttractionLevelDisplay
					.setText(enterpriseSpecialsAllDataList.get(position)
							.getSplAttractionLevel());
			return viewObject01;
		}
	}

	// last clicked list row
	private View viewObject01;
	/**
	 * Row count of the list most recently tapped, set by both click handlers.
	 */
	private int entityListCount;

	// Loads regions and special attractions in the background
	private class regionsRefresher extends AsyncTask<Void, Void, Void> {

		/**
		 * Built when the task is created, so the task has to be created on the UI thread while the
		 * activity is alive.
		 */
		ProgressDialog spinnerDialog = new ProgressDialog(VedicRegionsList.this);

		@Override
		protected void onPreExecute() {
			spinnerDialog.setMessage("Loading...");
			spinnerDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				SoapObject request = new SoapObject(nameSpace, methodName);
				// The request sends the enterprise id from VedicConfigUrl, not the id received
				// through the intent.
				request.addProperty("arg0", String.valueOf(enterpriseIdStore01));

				SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				soapEnvelope.setOutputSoapObject(request);

				HttpTransportSE androidhttpTransport = new HttpTransportSE(url);
				// With debug set, ksoap2 keeps the raw request and response text on the transport
				// object.
				androidhttpTransport.debug = true;
				androidhttpTransport.call(soapAction, soapEnvelope);

				SoapObject soapResponse = (SoapObject) soapEnvelope.bodyIn;
				// Each child property of the response body is one region record with regionId,
				// regionName and regionDescription.
				for (int regionsAllDataListLoop = 0; regionsAllDataListLoop < soapResponse
						.getPropertyCount(); regionsAllDataListLoop++) {

					SoapObject pojoSoap = (SoapObject) soapResponse
							.getProperty(regionsAllDataListLoop);

					VedicRegionsList_ReturnType pojo = new VedicRegionsList_ReturnType();

					String regionId = pojoSoap.getProperty("regionId")
							.toString();
					// A non-numeric regionId throws here, which abandons this entry and every
					// later one, and also skips the loop that fills soapResponseNames.
					BigDecimal regionIdBigdecimalFormat = new BigDecimal(
							regionId);
					// The id is stored as a BigDecimal. "007" becomes 7, which the adapter later
					// shows as "7".
					pojo.setRegionId(regionIdBigdecimalFormat);
					pojo.setRegionName(pojoSoap.getProperty("regionName")
							.toString());
					pojo.setRegionDescription(pojoSoap.getProperty(
							"regionDescription").toString());
					regionsAllDataList.add(pojo);
				}

				regionIconListByteStore.clear();
				// Sized by the response's property count, with each slot filled from
				// regionsAllDataList at the same index.
				soapResponseNames = new String[soapResponse.getPropertyCount()];
				for (int regionAllDataListLoop = 0; regionAllDataListLoop < regionsAllDataList
						.size(); regionAllDataListLoop++) {
					// Region Name Storing into ArrayList
					String regionNameStore = regionsAllDataList.get(
							regionAllDataListLoop).getRegionName();
					regionNameListStore.add(regionNameStore);

					soapResponseNames[regionAllDataListLoop] = regionNameStore;

					// Region ID Storing into ArrayList
					BigDecimal regionIdStore = regionsAllDataList.get(
							regionAllDataListLoop).getRegionId();
					regionIdListStore.add(String.valueOf(regionIdStore));

					// Region Description Storing into ArrayList
					String regionDescriptionStore = regionsAllDataList.get(
							regionAllDataListLoop).getRegionDescription();
					regionDescriptionListStore.add(regionDescriptionStore);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// Cleared first so that only this response's attractions are in the adapter's
				// list.
				enterpriseSpecialsAllDataList.clear();
				SoapObject request = new SoapObject(nameSpace, methodName01);
				request.addProperty("arg0", String.valueOf(enterpriseIdStore01));

				SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				soapEnvelope.setOutputSoapObject(request);

				HttpTransportSE androidhttpTransport = new HttpTransportSE(url);
				androidhttpTransport.debug = true;
				androidhttpTransport.call(soapAction, soapEnvelope);

				SoapObject soapResponse = (SoapObject) soapEnvelope.bodyIn;
				for (int splAttractionsAllDataListLoop = 0; splAttractionsAllDataListLoop < soapResponse
						.getPropertyCount(); splAttractionsAllDataListLoop++) {

					SoapObject pojoSoap = (SoapObject) soapResponse
							.getProperty(splAttractionsAllDataListLoop);

					VedicSplAttractionsList_ReturnType pojo = new VedicSplAttractionsList_ReturnType();

					String splAttractionId = pojoSoap.getProperty("splAttractionID")
							.toString();
					// Round-tripping through BigDecimal normalises the id text, so "007" is stored
					// as "7". A non-numeric id throws, keeps the entries already added and drops
					// the rest.
					BigDecimal splAttractionIdBigdecimalFormat = new BigDecimal(
							splAttractionId);
					pojo.setSplAttractionID(splAttractionIdBigdecimalFormat.toString());
					pojo.setSplAttractionName(pojoSoap.getProperty(
							"splAttractionName").toString());
					pojo.setSplAttractionLevel(pojoSoap.getProperty(
							"splAttractionLevel").toString());
					// A level of SITES or AREAS decides, in the click handler, which screen this
					// entry opens.
					enterpriseSpecialsAllDataList.add(pojo);

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread after doInBackground, so the lists filled there can be used
			// here. The layout hidden in onCreate appears now.
			RelativeLayout parklayout = (RelativeLayout) VedicRegionsList.this
					.findViewById(R.id.parksdesc);
			parklayout.setVisibility(View.VISIBLE);
			spinnerDialog.dismiss();
			// Builds the custom menu and shows it as soon as loading ends.
			customMenumethod();

			try {
				// Ads are set up only when the store holds any, and any failure there is caught so
				// the rest of the setup still runs.
				if (VedicConfigUrl.getAdvertisementsListStore().size() > 0) {
					advertisers();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// From now on the entityLevel field reads "REGIONS", and the menu handler and the ad
			// click pass it on.
			entityLevel = "REGIONS";

			// open about
			aboutTitle.setOnClickListener(new OnClickListener() {

				// Opens the about screen with an empty bundle.
				public void onClick(View v) {
					Bundle bundleObject = new Bundle();
					Intent intentObject = new Intent(getApplicationContext(),
							VedicAbout.class);
					intentObject.putExtras(bundleObject);
					startActivityForResult(intentObject, 0);
				}
			});

			regionListView = (ListView) findViewById(R.id.citylistt);
			// The adapter is built here, after doInBackground has replaced soapResponseNames, so
			// it gets the filled array.
			regionListView.setAdapter(new CustomAdapter(VedicRegionsList.this));
			regionListView
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						// Finds the tapped region's id in the row's hidden-id view and branches.
						// Id 273 leads to the areas or filter screens with region id 0; any other
						// id leads to details, filter or areas for that region. Configuration
						// decides whether a choice popup appears first.
						public void onItemClick(AdapterView<?> parent,
								View viewForFilters, int position, long id) {

							ListView splAttractionListView01 = (ListView) findViewById(R.id.specialattrlist);

							try {
								// The tapped row is kept in a field so the popup buttons, when
								// pressed later, read the name, id and description from it.
								viewObject01 = viewForFilters;

								entityListCount = parent.getCount();
								try {
									// getChildAt returns only the rows currently laid out, so the
									// inner try stops any failure while resetting backgrounds from
									// blocking the navigation below.
									for (int splAttractionAllDataListLoop = 0; splAttractionAllDataListLoop < parent
											.getCount(); splAttractionAllDataListLoop++) {
										View viewObject = parent
												.getChildAt(splAttractionAllDataListLoop);
										viewObject.setBackgroundColor(Color.TRANSPARENT);
									}

									// The attraction rows are cleared only after an attraction has
									// been tapped, since the count stays 0 until then.
									if (splAttractionListCount != 0) {
										for (int splAttractionAllDataListLoop = 0; splAttractionAllDataListLoop < splAttractionListCount; splAttractionAllDataListLoop++) {
											View splAttractionListItemView = splAttractionListView01
													.getChildAt(splAttractionAllDataListLoop);
											splAttractionListItemView
													.setBackgroundColor(Color.TRANSPARENT);
										}
									}

								} catch (Exception e) {
									e.printStackTrace();
								}

								TextView regionIdSelected = (TextView) viewObject01
										.findViewById(R.id.reglist1rowevent);
								String regionID = regionIdSelected
										.getText().toString();
								// The row text must be a whole number. "273" gives 273, while text
								// such as "273.0" makes parseInt throw, and the outer catch then
								// drops the tap.
								int allRegionsIdStore = Integer
										.parseInt(regionID);

								// region id 273 is the "all regions" entry
								if (allRegionsIdStore == 273) {
									// A config value of "Yes", in any case, shows a popup that
									// asks whether to filter; anything else goes straight to the
									// areas list.
									if (configUrl
											.getFilter_Decision_Popup_On_Regions()
											.equalsIgnoreCase("Yes")) {
										final Dialog allRegionsPopup = new Dialog(
												regionListView.getContext());
										allRegionsPopup
												.requestWindowFeature(Window.FEATURE_NO_TITLE);
										allRegionsPopup
												.setContentView(R.layout.vedicdialogboxfilterview);

										// Cancel closes the popup without opening any screen.
										Button alertWindowCancelButton = (Button) allRegionsPopup
												.findViewById(R.id.cancel);
										alertWindowCancelButton
												.setOnClickListener(new OnClickListener() {
													public void onClick(
															View v) {
														v
																.setBackgroundColor(Color.TRANSPARENT);
														allRegionsPopup.cancel();
													}
												});

										// Yes opens the filter screen for AREAS with region id 0
										// and entityLevelId "0", titled with the tapped row's
										// name.
										Button alertWindowYesButton = (Button) allRegionsPopup
												.findViewById(R.id.yes);
										alertWindowYesButton
												.setOnClickListener(new OnClickListener() {
													// open filter View
													public void onClick(View v) {

														Bundle bundleObject = new Bundle();
														Intent intentObject = new Intent(
																getApplicationContext(),
																VedicFilterListMainView.class);
														bundleObject
																.putString(
																		"entityLevel",
																		"AREAS");
														bundleObject
																.putInt(
																		"enterpriseId",
																		enterpriseIdStore);

														bundleObject
																.putString(
																		"filterStatus",
																		filterStatus);
														bundleObject
																.putString(
																		"headerLogoStringStore",
																		headerLogoStringStore);
														TextView regionNameClicked = (TextView) viewObject01
																.findViewById(R.id.reglistrowtext);
														regionNameSelected = regionNameClicked
																.getText()
																.toString();
														bundleObject
																.putString(
																		"regionDescription",
																		regionNameSelected);
														bundleObject
																.putString(
																		"pageTitle",
																		regionNameSelected);
														bundleObject.putInt(
																"regionId", 0);
														bundleObject
																.putString(
																		"entityLevelId",
																		"0");
														bundleObject
																.putString(
																		"customBackButtonDataStore",
																		pageTitle);
														intentObject
																.putExtras(bundleObject);
														startActivityForResult(
																intentObject,
																0);
														allRegionsPopup.cancel();
													}
												});

										// No closes the popup and opens the areas list at the
										// REGIONS level with region id 0.
										Button alertWindowNoButton = (Button) allRegionsPopup
												.findViewById(R.id.no);
										alertWindowNoButton
												.setOnClickListener(new OnClickListener() {
													// next listview
													public void onClick(View v) {

														allRegionsPopup.cancel();
														Bundle bundleObject = new Bundle();
														bundleObject
																.putString(
																		"filterStatus",
																		filterStatus);
														bundleObject
																.putString(
																		"entityLevel",
																		"REGIONS");
														bundleObject.putInt(
																"regionId", 0);
														bundleObject
																.putString(
																		"headerLogoStringStore",
																		headerLogoStringStore);
														bundleObject
																.putInt(
																		"enterpriseId",
																		enterpriseIdStore);
														bundleObject
																.putString(
																		"entityLevelId",
																		String.valueOf(0));
														bundleObject
																.putString(
																		"customBackButtonDataStore",
																		pageTitle);

														TextView regionNameClicked = (TextView) viewObject01
																.findViewById(R.id.reglistrowtext);
														regionNameSelected = regionNameClicked
																.getText()
																.toString();
														bundleObject
																.putString(
																		"regionDescription",
																		regionNameSelected);
														bundleObject
																.putString(
																		"pageTitle",
																		regionNameSelected);

														Intent intentObject = new Intent(
																getApplicationContext(),
																VedicAreasList.class);
														intentObject
																.putExtras(bundleObject);
														startActivityForResult(
																intentObject,
																0);
													}
												});
										allRegionsPopup.show();
									} else {
										// With no popup configured, the all-regions entry opens
										// the areas list at once, using the same values as the
										// popup's No button.
										Bundle bundleObject = new Bundle();
										bundleObject.putString("filterStatus",
												filterStatus);
										bundleObject.putString("entityLevel",
												"REGIONS");
										bundleObject.putInt("regionId", 0);
										bundleObject.putString(
												"headerLogoStringStore",
												headerLogoStringStore);
										bundleObject.putInt("enterpriseId",
												enterpriseIdStore);

										bundleObject.putString(
												"entityLevelId",
												String.valueOf(0));
										bundleObject.putString(
												"customBackButtonDataStore",
												pageTitle);
										TextView regionNameClicked = (TextView) viewObject01
												.findViewById(R.id.reglistrowtext);
										regionNameSelected = regionNameClicked
												.getText().toString();

										bundleObject.putString(
												"regionDescription",
												regionNameSelected);
										bundleObject.putString("pageTitle",
												regionNameSelected);

										Intent intentObject = new Intent(
												getApplicationContext(),
												VedicAreasList.class);
										intentObject.putExtras(bundleObject);
										startActivityForResult(intentObject, 0);

									}

								} else {
									if (configUrl
											.getFilter_Decision_Popup_On_Regions()
											.equalsIgnoreCase("Yes")) {
										// For a single region the popup offers a description
										// button, a filter choice, and cancel, yes and no buttons.
										final Dialog regionDescriptionPopup = new Dialog(
												regionListView.getContext());
										regionDescriptionPopup
												.requestWindowFeature(Window.FEATURE_NO_TITLE);
										regionDescriptionPopup
												.setContentView(R.layout.vedicdialogboxmainview);

										Button alertWindowDescriptionButton = (Button) regionDescriptionPopup
												.findViewById(R.id.Button_desc);
										alertWindowDescriptionButton
												.setOnClickListener(new OnClickListener() {
													// Description view
													public void onClick(View v) {
														regionDescriptionPopup
																.cancel();
														Bundle bundleObject = new Bundle();
														bundleObject
																.putString(
																		"filterStatus",
																		filterStatus);
														bundleObject
																.putString(
																		"entityLevel",
																		"REGIONS");

														bundleObject
																.putString(
																		"headerLogoStringStore",
																		headerLogoStringStore);
														bundleObject
																.putInt(
																		"enterpriseId",
																		enterpriseIdStore);
														// Reads the id from the row saved in viewObject01
														// when the button is pressed.
														TextView regionIdSelected = (TextView) viewObject01
																.findViewById(R.id.reglist1rowevent);
														String regionID = regionIdSelected
																.getText()
																.toString();
														int selectedRegionId = Integer
																.parseInt(regionID);
														bundleObject.putInt(
																"regionId",
																selectedRegionId);

														// Also changes the entityLevelId field, so a later
														// ad tap passes this region's id.
														entityLevelId = String
																.valueOf(selectedRegionId);
														bundleObject
																.putString(
																		"entityLevelId",
																		entityLevelId);
														TextView regionDescriptionClicked = (TextView) viewObject01
																.findViewById(R.id.reglist2rowevent);
														String regionDescriptionStore = regionDescriptionClicked
																.getText()
																.toString();

														bundleObject
																.putString(
																		"regionDescription",
																		regionDescriptionStore);
														bundleObject
																.putString(
																		"pageTitle",
																		regionDescriptionStore);
														bundleObject
																.putString(
																		"customBackButtonDataStore",
																		pageTitle);

														Intent intentObject = new Intent(
																getApplicationContext(),
																VedicRegionDetails.class);
														intentObject
																.putExtras(bundleObject);
														startActivityForResult(
																intentObject, 0);
													}
												});
										TextView regionDescriptionPopupTextDisplay = (TextView) regionDescriptionPopup
												.findViewById(R.id.TextView01);
										// The prompt text comes from the areas prompt in
										// VedicConfigUrl.
										regionDescriptionPopupTextDisplay
										.setText("or...filter for "
												+ areasPromptStore);

										Button alertWindowCancelButton = (Button) regionDescriptionPopup
												.findViewById(R.id.Button01);
										// Cancel clears the tapped row's background and closes the
										// popup.
										alertWindowCancelButton
												.setOnClickListener(new OnClickListener() {
													public void onClick(
															View v) {
														viewForFilters
																.setBackgroundColor(Color.TRANSPARENT);
														regionDescriptionPopup
																.cancel();
													}
												});

										Button alertWindowYesButton = (Button) regionDescriptionPopup
												.findViewById(R.id.yes);
										// Opens the filter screen at the AREAS level for this
										// region, titled with the row's description, then closes
										// the popup.
										alertWindowYesButton
												.setOnClickListener(new OnClickListener() {
													// open filter
													public void onClick(View v) {
														Bundle bundleObject = new Bundle();
														Intent intentObject = new Intent(
																getApplicationContext(),
																VedicFilterListMainView.class);
														bundleObject
																.putString(
																		"entityLevel",
																		"AREAS");
														bundleObject
																.putInt(
																		"enterpriseId",
																		enterpriseIdStore);
														bundleObject
																.putString(
																		"filterStatus",
																		filterStatus);
														bundleObject
																.putString(
																		"headerLogoStringStore",
																		headerLogoStringStore);
														TextView regionDescriptionClicked = (TextView) viewObject01
																.findViewById(R.id.reglist2rowevent);
														String regionDescriptionStore = regionDescriptionClicked
																.getText()
																.toString();

														bundleObject
																.putString(
																		"regionDescription",
																		regionDescriptionStore);
														bundleObject
																.putString(
																		"pageTitle",
																		regionDescriptionStore);
														TextView regionIdSelected = (TextView) viewObject01
																.findViewById(R.id.reglist1rowevent);
														String regionID = regionIdSelected
																.getText()
																.toString();
														int selectedRegionId = Integer
																.parseInt(regionID);
														bundleObject.putInt(
																"regionId",
																selectedRegionId);

														entityLevelId = String
																.valueOf(selectedRegionId);
														bundleObject
																.putString(
																		"entityLevelId",
																		entityLevelId);
														intentObject
																.putExtras(bundleObject);
														startActivityForResult(
																intentObject, 0);
														regionDescriptionPopup
																.cancel();
													}
												});

										Button alertWindowNoButton = (Button) regionDescriptionPopup
												.findViewById(R.id.no);
										// Closes the popup and opens the areas list for this
										// region; this bundle carries no pageTitle.
										alertWindowNoButton
												.setOnClickListener(new OnClickListener() {
													// next listview
													public void onClick(View v) {
														regionDescriptionPopup
																.cancel();
														Bundle bundleObject = new Bundle();
														bundleObject
																.putString(
																		"filterStatus",
																		filterStatus);
														bundleObject
																.putString(
																		"entityLevel",
																		"REGIONS");
														bundleObject
																.putString(
																		"headerLogoStringStore",
																		headerLogoStringStore);
														bundleObject
																.putInt(
																		"enterpriseId",
																		enterpriseIdStore);

														TextView regionIdSelected = (TextView) viewObject01
																.findViewById(R.id.reglist1rowevent);
														String regionID = regionIdSelected
																.getText()
																.toString();
														int selectedRegionId = Integer
																.parseInt(regionID);
														bundleObject.putInt(
																"regionId",
																selectedRegionId);
														entityLevelId = String
																.valueOf(selectedRegionId);
														bundleObject
																.putString(
																		"entityLevelId",
																		entityLevelId);
														bundleObject
																.putString(
																		"customBackButtonDataStore",
																		pageTitle);
														TextView regionDescriptionClicked = (TextView) viewObject01
																.findViewById(R.id.reglist2rowevent);
														String regionDescriptionStore = regionDescriptionClicked
																.getText()
																.toString();
														bundleObject
																.putString(
																		"regionDescription",
																		regionDescriptionStore);

														Intent intentObject = new Intent(
																getApplicationContext(),
																VedicAreasList.class);
														intentObject
																.putExtras(bundleObject);
														startActivityForResult(
																intentObject, 0);
													}
												});
										regionDescriptionPopup.show();
									} else {
										// With no popup configured, a single region goes straight
										// to the areas list with its id and description.
										Bundle bundleObject = new Bundle();
										bundleObject.putString("filterStatus",
												filterStatus);
										bundleObject.putString("entityLevel",
												"REGIONS");

										bundleObject.putString(
												"headerLogoStringStore",
												headerLogoStringStore);
										bundleObject.putInt("enterpriseId",
												enterpriseIdStore);
										// Reuses the locals set before the branch, reading the
										// same row again.
										regionIdSelected = (TextView) viewObject01
												.findViewById(R.id.reglist1rowevent);
										regionID = regionIdSelected
												.getText().toString();
										int selectedRegionId = Integer
												.parseInt(regionID);
										bundleObject.putInt("regionId",
												selectedRegionId);
										entityLevelId = String.valueOf(selectedRegionId);
										bundleObject.putString("entityLevelId",
												entityLevelId);
										bundleObject.putString(
												"customBackButtonDataStore",
												pageTitle);
										TextView regionDescriptionClicked = (TextView) viewObject01
												.findViewById(R.id.reglist2rowevent);
										String regionDescriptionStore = regionDescriptionClicked
												.getText().toString();
										bundleObject.putString(
												"regionDescription",
												regionDescriptionStore);

										Intent intentObject = new Intent(
												getApplicationContext(),
												VedicAreasList.class);
										intentObject.putExtras(bundleObject);
										startActivityForResult(intentObject, 0);
									}
								}

							} catch (Exception e) {
								e.printStackTrace();
							}
						}

					});

			// The attraction section is styled and wired up only when at least one attraction
			// loaded; otherwise the region list's layout is changed instead.
			if (enterpriseSpecialsAllDataList.size() != 0) {
				RelativeLayout splAttractionLayout = (RelativeLayout) findViewById(R.id.spclattrclayout);
				TextView splAttractionListSeparatorDisplay = (TextView) findViewById(R.id.specialattrlistline);
				splAttractionLayout
						.setBackgroundResource(R.drawable.navigation_bg);
				splAttractionListSeparatorDisplay
						.setBackgroundResource(R.drawable.park_line_long);
				splAttractionTitleDisplay.setText("Special Attractions");
				splAttractionListView = (ListView) findViewById(R.id.specialattrlist);
				// The adapter reads enterpriseSpecialsAllDataList, which doInBackground has
				// finished filling.
				splAttractionListView
						.setAdapter(new SpecialAttractionsListAdapter(
								VedicRegionsList.this));
				splAttractionListView
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							// Opens a screen chosen by the tapped attraction's level text: SITES
							// opens the site details and AREAS opens the sites list. Any other
							// level opens nothing.
							public void onItemClick(AdapterView<?> parent,
									View viewForFilters, int position, long id) {

								try {
									viewObject01 = viewForFilters;
									// Both counts are set to the attraction list's size, so the
									// second loop below clears that many rows of the region list.
									splAttractionListCount = entityListCount = parent
											.getCount();
									ListView lv = (ListView) findViewById(R.id.citylistt);

									try {
										// Resets row backgrounds in both lists; failures from rows
										// that are not laid out are caught here and do not stop
										// the navigation.
										for (int splAttractionAllDataListLoop = 0; splAttractionAllDataListLoop < parent
												.getCount(); splAttractionAllDataListLoop++) {
											View viewObject = parent
													.getChildAt(splAttractionAllDataListLoop);
											viewObject
													.setBackgroundColor(Color.TRANSPARENT);
										}

										if (entityListCount != 0) {
											for (int splAttractionAllDataListLoop = 0; splAttractionAllDataListLoop < entityListCount; splAttractionAllDataListLoop++) {
												View viewObject = lv
														.getChildAt(splAttractionAllDataListLoop);
												viewObject
														.setBackgroundColor(Color.TRANSPARENT);
											}
										}
									} catch (Exception e) {
										e.printStackTrace();
									}

									try {
										if (!viewObject01.equals(null)) {
											TextView splAttractionNameSelected = (TextView) viewObject01
													.findViewById(R.id.spclaccnsnames);
											TextView splAttractionIdSelected = (TextView) viewObject01
													.findViewById(R.id.spclaccnsnameids);
											TextView splAttractionLevelSelected = (TextView) viewObject01
													.findViewById(R.id.spclaccnsnamelevel);
											String splAttractionLevelStore = splAttractionLevelSelected
													.getText().toString();
											// The level is compared ignoring case.
											if (splAttractionLevelStore
													.equalsIgnoreCase("SITES")) {
												Intent intentObject = new Intent(
														getApplicationContext(),
														VedicSiteDetails.class);
												Bundle bundleObject = new Bundle();
												// The attraction id is passed both as eventId and as
												// areaId, and it must be a whole number for
												// parseInt. An id stored as "7" gives 7.
												bundleObject
														.putInt(
																"eventId",
																Integer
																		.parseInt(splAttractionIdSelected
																				.getText()
																				.toString()));
												bundleObject
														.putString(
																"headerLogoStringStore",
																headerLogoStringStore);
												bundleObject
														.putInt(
																"enterpriseId",
																enterpriseIdStore);
												bundleObject
														.putInt(
																"areaId",
																Integer
																		.parseInt(splAttractionIdSelected
																				.getText()
																				.toString()));
												bundleObject.putString(
														"entityLevel", "SITES");

												bundleObject
														.putString(
																"entityLevelId",
																splAttractionIdSelected
																		.getText()
																		.toString());
												intentObject
														.putExtras(bundleObject);
												startActivityForResult(
														intentObject, 0);

											} else if (splAttractionLevelStore
													.equalsIgnoreCase("AREAS")) {
												// An AREAS attraction opens the sites list for that
												// area, titled with the attraction's name and
												// starting at BEFOREFILTER.
												Intent intentObject = new Intent(
														getApplicationContext(),
														VedicSitesList.class);
												Bundle bundleObject = new Bundle();
												bundleObject
														.putInt(
																"enterpriseId",
																enterpriseIdStore);
												bundleObject
														.putString(
																"entityLevelId",
																splAttractionIdSelected
																		.getText()
																		.toString());
												bundleObject
														.putString(
																"headerLogoStringStore",
																headerLogoStringStore);
												bundleObject
														.putString(
																"pageTitle",
																splAttractionNameSelected
																		.getText()
																		.toString());
												bundleObject
														.putString(
																"filterStatus",
																"BEFOREFILTER");
												bundleObject.putString(
														"entityLevel", "SITES");
												bundleObject
														.putInt(
																"areaId",
																Integer
																		.parseInt(splAttractionIdSelected
																				.getText()
																				.toString()));
												bundleObject
														.putString(
																"areaDescription",
																splAttractionNameSelected
																		.getText()
																		.toString());
												intentObject
														.putExtras(bundleObject);
												startActivityForResult(
														intentObject, 0);
											}
										}
									} catch (Exception e) {
										e.printStackTrace();
									}

								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						});
			} else {
				// Without attractions, the region list's layout gets content width and the full
				// parent height.
				LinearLayout regionLayoutMod = (LinearLayout) findViewById(R.id.reglistlayout);
				LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.FILL_PARENT);
				regionLayoutMod.setLayoutParams(parms);
			}
			// Uses the header text built in onCreate, such as "Kerala/ Regions", as the activity
			// title.
			VedicRegionsList.this.setTitle(pageTitleDisplay.getText());
		}
	}
}
