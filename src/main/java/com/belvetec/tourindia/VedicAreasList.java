/*
 * Loads a list of areas for a region over SOAP, either unfiltered or narrowed by selected filter
 * ids. A tapped row then leads to area details, a sites list or a filter screen. onCreate reads
 * the launch bundle into the entity, region and filter fields, hides the main layout and starts
 * areasRefresher. Its doInBackground fills areasList and the parallel name, id and icon lists, and
 * onPostExecute shows the layout, builds the custom menu and advertisement flipper, and binds
 * CustomAdapter. Row ids written into each row's text are what the click handlers later parse to
 * learn the chosen area.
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
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belvetec.jaxws.VedicAreasList_ReturnType;
import com.thoughtworks.xstream.XStream;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Serves as the listener for the custom menu, which calls MenuItemSelectedEvent with the tapped
 * item; row and button taps use anonymous listeners defined inside onPostExecute.
 */
public class VedicAreasList extends Activity implements OnClickListener,
		CustomMenu.OnMenuItemSelectedListener {
	
	/**
	 * Ids given to custom menu items, which MenuItemSelectedEvent switches on; loadMenuItems
	 * registers items with ids 1, 2 and 4.
	 */
	public static final int menuItem01 = 1;
	public static final int menuItem02 = 2;
	public static final int menuItem03 = 3;
	public static final int menuItem04 = 4;
	/**
	 * Created only in customMenumethod, which onPostExecute calls, so it is null until the area
	 * load finishes; doMenu checks for that.
	 */
	private CustomMenu customMenu;

	/**
	 * Grey and active variants of the filter button; onPostExecute picks which one is visible from
	 * the response count.
	 */
	public Button filterButtonDisableFormat;
	public Button filterButtonEnableFormat;

	public TextView pageTitleDisplay;
	public TextView aboutTitle;

	/**
	 * Region name from the intent; when present onCreate puts it into pageTitle, so later bundles
	 * pass it on as the page title.
	 */
	private String regionDescriptionSelected = null;
	private String headerLogoStringStore = null;
	/**
	 * The intent's enterprise id, which every onward bundle carries; the SOAP requests send
	 * enterpriseId from the config instead.
	 */
	private int enterpriseIdStore;
	/**
	 * Entity level and id as set by onCreate or the unfiltered load; calendar and More pass both,
	 * the map and filter button pass the id, while row taps update entityLevel and entityLevelId
	 * instead.
	 */
	private String entityLevelStore;
	private String entityLevelIdStore;
	private String customBackButtonDataStore;
	/**
	 * BEFOREFILTER or AFTERFILTER picks which SOAP operation areasRefresher calls; any other value
	 * loads nothing, leaving the list empty and the count at 0.
	 */
	private String filterStatus;
	private String entityLevel;
	private String entityLevelId;

	// For filter purpose
	private String entityLevel01;
	/**
	 * regionIdStore03 is the intent's region id and keys the unfiltered request; regionIdStore02
	 * is a copy that row-tap bundles send; regionIdStore01 is set only on the AFTERFILTER path and
	 * keys the filtered request.
	 */
	private int regionIdStore;
	private int regionIdStore01;
	private int regionIdStore02;
	private int regionIdStore03;
	/**
	 * Filter ids chosen on the filter screen; replaced from the intent only on the AFTERFILTER
	 * path and serialised to XML for the filtered request.
	 */
	private ArrayList<Integer> filterIdListSelected = new ArrayList<Integer>();

	private Bitmap headerLogoBitmapStore;
	private String[] soapResponseNames = new String[0]; // stays empty when the areas can't be loaded
	/**
	 * Property count of the last areas response, still 0 if the call fails before it is set.
	 * onPostExecute reads it: 0 shows the no-areas prompt, 1 the grey filter button, more than 1
	 * the active one.
	 */
	private int soapResponseCount01 = 0;
	/**
	 * Area records parsed from the response; the second loop in doInBackground copies them into
	 * the three parallel lists below.
	 */
	private ArrayList<VedicAreasList_ReturnType> areasList = new ArrayList<VedicAreasList_ReturnType>();

	private ListView areaListView;
	/**
	 * Parallel lists indexed by list position: area name, area id as text, and decoded icon bytes.
	 * CustomAdapter reads entry i for row i, so each list needs exactly one entry per area.
	 */
	private ArrayList<String> areaNameListStore = new ArrayList<String>();
	private ArrayList<String> areaIdListStore = new ArrayList<String>();
	private ArrayList<byte[]> areaIconListStore = new ArrayList<byte[]>();

	public TextView navigationbar;
	public TextView lineImg;
	public TextView advertisementSeparatorDisplay;
	/**
	 * Row last tapped; the popup button listeners read the area name and id from it after the item
	 * click has returned.
	 */
	private View viewObject01;

	Context context;
	int advertisementAllDataListLoop;
	int advertisementAllDataListLoop01;

	/**
	 * Instance initialisers run in declaration order, so configUrl must stay above the fields that
	 * read from it.
	 */
	private VedicConfigUrl configUrl = new VedicConfigUrl();
	int enterpriseId = configUrl.getEnterpriseId();
	String sitesPromptStore = configUrl.getSites_Prompt();
	String areasPromptStore = configUrl.getAreas_Prompt();
	String menuItem03Prompt = configUrl.getMenu_Button03_Prompt();
	/**
	 * Endpoint for every SOAP call here; nameSpace and the method names below build each request,
	 * and soapAction is sent with each call.
	 */
	private final String url = configUrl.getUrl();
	private static final String nameSpace = "http://tourindia.com/";
	private static final String soapAction = "MapAppWebServices";
	private static final String methodName = "vedicAreasList";
	/**
	 * Operation for the filtered list, used only on the AFTERFILTER path.
	 */
	private static final String methodName01 = "vedicFilterListMainView";
	/**
	 * Operation called when a row is tapped with the filter popup enabled; only the property count
	 * of its reply is used, to choose the popup.
	 */
	private static final String methodName02 = "vedicSitesButtonAreaView";

	// For advertisers
	private ArrayList<String> advertisementUrlListStore = new ArrayList<String>();
	/**
	 * Parallel lists built by advertisers(), indexed by position in the config's advertisement
	 * list; each flipper image's tag is its index into these.
	 */
	private ArrayList<String> advertisementIdListStore = new ArrayList<String>();
	private ArrayList<String> advertisementFileNameListStore = new ArrayList<String>();
	private ArrayList<byte[]> advertisementImageListStore = new ArrayList<byte[]>();
	public TextView noAreasPromptDisplay;
	private ViewFlipper viewFlipper;

	private String pageTitle;

	/**
	 * Scratch fields for splitting an advertisement file name into its extension, shared by the
	 * display loop and the flipper click handler.
	 */
	private String[] fileNameFormatStore;
	String fileNameStore;
	String fileNameExtensionStore;
	String urlSelectedStore;
	MediaPlayer mediaPlayer;

	/**
	 * Reads the launch bundle, sets up the custom title bar and header logo, keeps the main layout
	 * hidden and starts the background load; everything that needs the area data happens in
	 * onPostExecute.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// A custom title must be requested before setContentView; setFeatureInt further down then
		// fills it with the navigation layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vedicareaslist);

		context = this;

		// Retrieving intent data
		Bundle bundleObject = getIntent().getExtras();
		if (bundleObject != null) {
			regionIdStore03 = bundleObject.getInt("regionId");
			// regionIdStore02 keeps the region id from the intent for row-tap bundles, even if
			// regionIdStore03 is overwritten later.
			regionIdStore02 = regionIdStore03;
			regionDescriptionSelected = bundleObject
					.getString("regionDescription");
			headerLogoStringStore = bundleObject
					.getString("headerLogoStringStore");
			enterpriseIdStore = bundleObject.getInt("enterpriseId");
			entityLevelStore = entityLevel = bundleObject
					.getString("entityLevel");
			entityLevelId = bundleObject.getString("entityLevelId");
			entityLevelIdStore = entityLevelId;
			pageTitle = bundleObject.getString("pageTitle");
			customBackButtonDataStore = bundleObject
					.getString("customBackButtonDataStore");
			filterStatus = bundleObject.getString("filterStatus");
			System.out.println("filterStatus.filterStatus.." + filterStatus);
			regionIdStore = regionIdStore03;

		}

		// AFTERFILTER launches also carry the selected filter ids; the same extras are read again
		// so that regionIdStore01 and filterIdListSelected get set, and entityLevel01 fixes the
		// filtered request's level to AREAS.
		if (filterStatus.equalsIgnoreCase("AFTERFILTER")) {
			Bundle bundleObject01 = getIntent().getExtras();
			entityLevel01 = "AREAS";
			if (bundleObject01 != null) {

				regionIdStore03 = bundleObject01.getInt("regionId");
				regionDescriptionSelected = bundleObject01
						.getString("regionDescription");
				headerLogoStringStore = bundleObject01
						.getString("headerLogoStringStore");
				enterpriseIdStore = bundleObject01.getInt("enterpriseId");
				entityLevelStore = entityLevel = bundleObject01
						.getString("entityLevel");
				entityLevelId = bundleObject01.getString("entityLevelId");
				entityLevelIdStore = entityLevelId;
				pageTitle = bundleObject01.getString("pageTitle");
				filterStatus = bundleObject01.getString("filterStatus");

				regionIdStore01 = bundleObject01.getInt("regionId");
				regionIdStore = regionIdStore01;

				filterIdListSelected = bundleObject01
						.getIntegerArrayList("filterIdListSelected");

			}

		}

		// to set relativelayoutMainView initially to invisible
		RelativeLayout relativelayoutMainView = (RelativeLayout) findViewById(R.id.parkslistlayout);
		// Stays hidden until onPostExecute makes it visible, so the list area isn't shown empty
		// while loading.
		relativelayoutMainView.setVisibility(View.INVISIBLE);

		getWindow().setFeatureInt(
				Window.FEATURE_CUSTOM_TITLE,
				R.layout.vedicnavigation);
		pageTitleDisplay = (TextView) findViewById(R.id.title);
		aboutTitle = (TextView) findViewById(R.id.title1);

		ImageView entityIconDisplay = (ImageView) findViewById(R.id.navigationlogoid);

		try {
			// The header logo arrives as a Base64 string; if decoding fails the trace is printed
			// and headerLogoBitmapStore keeps its earlier value.
			byte[] headerLogoByteStore = Base64.decode(headerLogoStringStore);

			headerLogoBitmapStore = BitmapFactory.decodeByteArray(
					headerLogoByteStore, 0, headerLogoByteStore.length);
		} catch (Exception exceptionObject) {
			exceptionObject.printStackTrace();
		}
		// Setting page title in header section
		if (regionDescriptionSelected == null) {
			// Without a region name, the incoming pageTitle is the prefix of the header text.
			String pageTitleMod = pageTitle + "/ " + areasPromptStore;
			pageTitleDisplay.setText(pageTitleMod);
		}

		else {
			// With a region name of Coast and an areas prompt of Areas, the header reads Coast/
			// Areas and pageTitle becomes Coast.
			String pageTitleMod = regionDescriptionSelected + "/ "
					+ areasPromptStore;
			pageTitleDisplay.setText(pageTitleMod);
			pageTitle = regionDescriptionSelected;
		}
		// Setting header logo
		entityIconDisplay.setImageBitmap(headerLogoBitmapStore);

		// AsyncTask runs doInBackground off the UI thread, so the SOAP call doesn't block the
		// screen; its onPostExecute finishes the setup.
		new areasRefresher().execute();
	}

	/**
	 * Required by OnClickListener; every view here gets its own anonymous listener instead of the
	 * activity.
	 */
	public void onClick(final View v) {
	}

	/**
	 * Builds the custom menu, fills it through loadMenuItems, then shows it anchored on
	 * any_old_widget. Items must be set before show, because loadMenuItems skips setMenuItems
	 * while the menu is showing.
	 */
	public void customMenumethod() {
		try {
			customMenu = new CustomMenu(this, this, getLayoutInflater());
			customMenu.setHideOnSelect(false);
			customMenu.setItemsPerLineInPortraitOrientation(5);
			customMenu.setItemsPerLineInLandscapeOrientation(8);

			// Add some new menu items to the menuPopup
			loadMenuItems();
			View customMenuView = findViewById(R.id.any_old_widget);
			customMenu.show(customMenuView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEventObject) {
		// The menu key opens the custom menu and returns true so the event is consumed; other keys
		// keep the default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			doMenu();
			return true;
		} else {
			return super.onKeyDown(keyCode, keyEventObject);
		}
	}

	/**
	 * Adds Home (id 1), Map (id 2) and More (id 4); if setMenuItems throws, its message is shown
	 * in an alert dialog.
	 */
	private void loadMenuItems() {
		ArrayList<CustomMenuItem> menuItemsList = new ArrayList<CustomMenuItem>();
		CustomMenuItem customMenuItemObject = new CustomMenuItem();
		customMenuItemObject.setCaption("Home");
		customMenuItemObject.setImageResourceId(R.drawable.home);
		customMenuItemObject.setId(menuItem01);
		menuItemsList.add(customMenuItemObject);

		customMenuItemObject = new CustomMenuItem();
		customMenuItemObject.setCaption("Map");
		customMenuItemObject.setImageResourceId(R.drawable.gmap);
		customMenuItemObject.setId(menuItem02);
		menuItemsList.add(customMenuItemObject);

		customMenuItemObject = new CustomMenuItem();
		customMenuItemObject.setCaption("More");
		customMenuItemObject.setImageResourceId(R.drawable.more);
		customMenuItemObject.setId(menuItem04);
		menuItemsList.add(customMenuItemObject);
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
		View view = findViewById(R.id.any_old_widget);
		// Before the background load completes customMenu is null, so pressing menu then does
		// nothing.
		if (customMenu != null) customMenu.show(view);
	}

	public void MenuItemSelectedEvent(final CustomMenuItem selection) {
		try {

			// Dispatches on the ids set in loadMenuItems; unknown ids fall through to default and
			// do nothing, and any exception while starting a screen is printed.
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

			default:
				break;
			}

		} catch (Exception exceptionObject) {

			exceptionObject.printStackTrace();
		}

	}

	// Calendar event
	private void opencalendar(String entlevel, String entlevelid) {

		// The config flag opens the month view when it is Yes in any case, and the week view
		// otherwise; both get the same bundle with filterStatus reset to BEFOREFILTER.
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

				bundleObject.putString("customBackButtonDataStore",
						customBackButtonDataStore);

				Intent intentObject = new Intent(this,
						VedicCalendarMonthView.class);

				intentObject.putExtras(bundleObject);

				startActivityForResult(intentObject, 0);

			} catch (Exception e) {

				e.printStackTrace();
			}
		}

		else {
			try {

				Bundle bundleObject = new Bundle();

				bundleObject.putString("entityLevel", entityLevelStore);
				bundleObject.putString("entityLevelId", entityLevelIdStore);
				bundleObject.putString("headerLogoStringStore",
						headerLogoStringStore);
				bundleObject.putInt("enterpriseId", enterpriseIdStore);
				bundleObject.putString("pageTitle", pageTitle);
				bundleObject.putString("filterStatus", "BEFOREFILTER");

				bundleObject.putString("customBackButtonDataStore",
						customBackButtonDataStore);

				Intent intentObject = new Intent(this,
						VedicCalendarWeekView.class);

				intentObject.putExtras(bundleObject);

				startActivityForResult(intentObject, 0);

			} catch (Exception e) {

				e.printStackTrace();
			}

		}

	}

	private void openmapactivity(String entitylevel, String entitylevelid) {
		try {

			Bundle bundleObject = new Bundle();

			// The map always gets entity level AREAS together with the stored entity id.
			bundleObject.putString("entityLevel", "AREAS");
			bundleObject.putString("entityLevelId", entityLevelIdStore);
			bundleObject.putString("headerLogoStringStore",
					headerLogoStringStore);
			bundleObject.putInt("enterpriseId", enterpriseIdStore);
			bundleObject.putString("filterStatus", "BEFOREFILTER");
			bundleObject.putString("pageTitle", pageTitle);
			String enterpriseIdString = String.valueOf(enterpriseIdStore);

			// A Bundle holds one value per key, so this String replaces the int stored under
			// enterpriseId above and the map receives the id as text.
			bundleObject.putString("enterpriseId", enterpriseIdString);
			// The back-button text travels under the key enterpriseNamestore.
			bundleObject.putString("enterpriseNamestore",
					customBackButtonDataStore);
			bundleObject.putString("activityIdentifier", "allparksmenu");

			Intent intentObject = new Intent(this, VedicMapsView.class);

			intentObject.putExtras(bundleObject);

			startActivityForResult(intentObject, 0);

		} catch (Exception exceptionObject) {

			exceptionObject.printStackTrace();
		}

	}

	public void quitprogram() {
		try {

			// Returns to the welcome screen with the enterprise id, current entity id and logo
			// string, then closes any open context menu.
			Bundle bundleObject = new Bundle();
			bundleObject.putInt("enterpriseId", enterpriseIdStore);
			bundleObject.putString("entityLevelId", entityLevelId);
			bundleObject.putString("headerLogoStringStore",
					headerLogoStringStore);
			Intent intentObject = new Intent(getApplicationContext(),
					VedicWelcome.class);
			intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject, 0);
			closeContextMenu();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void openmore(String entitylevel, String entitylevelid) {
		try {

			Bundle bundleObject = new Bundle();

			bundleObject.putString("entityLevel", entityLevelStore);
			bundleObject.putString("entityLevelId", entityLevelIdStore);
			bundleObject.putString("headerLogoStringStore",
					headerLogoStringStore);
			bundleObject.putInt("enterpriseId", enterpriseIdStore);
			bundleObject.putString("pageTitle", pageTitle);
			// Unlike the calendar and map bundles, More receives the current filterStatus rather
			// than BEFOREFILTER.
			bundleObject.putString("filterStatus", filterStatus);

			Intent intentObject = new Intent(this, VedicMoreList.class);

			intentObject.putExtras(bundleObject);

			startActivityForResult(intentObject, 0);

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Copies each configured advertisement into the image, URL, id and file-name lists, then adds
	 * the png and gif ones to the ViewFlipper. The image and URL steps add a placeholder on
	 * failure, so those lists keep one entry per advertisement. An exception while reading the id
	 * reaches the outer catch and ends the loop.
	 */
	public void advertisers() {
		try {// to load advertisers details
			
			// Only the image list is cleared here; the URL, id and file-name lists are appended
			// to.
			advertisementImageListStore.clear();

			for (advertisementAllDataListLoop = 0; advertisementAllDataListLoop < configUrl
					.getAdvertisementsListStore().size(); advertisementAllDataListLoop++) {

				String advertisementImageStringStore = "";
				try {

					advertisementImageStringStore = configUrl
							.getAdvertisementsListStore().get(
									advertisementAllDataListLoop)
							.getAdvertisementImage();

					byte[] advertisementImageBytes = Base64
							.decode(advertisementImageStringStore);
					advertisementImageListStore.add(advertisementImageBytes);

				} catch (Exception e) {
					// Adds an entry even when the image can't be read, so that index i of this
					// list still belongs to advertisement i.
					byte[] advertisementImageBytes = Base64.decode("");
					advertisementImageListStore.add(advertisementImageBytes);

					e.printStackTrace();
				}

				try {

					String advertisementUrlStore = configUrl
							.getAdvertisementsListStore().get(
									advertisementAllDataListLoop)
							.getAdvertisementUrl();
					advertisementUrlListStore.add(advertisementUrlStore);
				} catch (Exception e) {

					String advertisementUrlStore = "";
					advertisementUrlListStore.add(advertisementUrlStore);

					e.printStackTrace();
				}

				BigDecimal idAdvertisementStore = new BigDecimal(configUrl
						.getAdvertisementsListStore().get(
								advertisementAllDataListLoop)
						.getAdvertisementId());

				advertisementIdListStore.add(String
						.valueOf(idAdvertisementStore));

				try {
					String advertisementFileNameStore = configUrl
							.getAdvertisementsListStore().get(
									advertisementAllDataListLoop)
							.getAdvertisementFileName();

					System.out
							.println(".......advertisementFileNameStore........"
									+ advertisementFileNameStore);
					advertisementFileNameListStore
							.add(advertisementFileNameStore);

				} catch (Exception exceptionObject) {
					System.out
							.println("Advertiser fileNameStore Exception--"
									+ exceptionObject);
					exceptionObject.printStackTrace();
				}

			}
		} catch (Exception exceptionObject) {
			System.out.println("Advertiser Exception--" + exceptionObject);
			exceptionObject.printStackTrace();

		}

		// To display advertisers images
		viewFlipper = (ViewFlipper) findViewById(R.id.flip);

		// The separator line shows only when advertisements exist; onPostExecute calls this method
		// only in that case.
		if (configUrl.getAdvertisementsListStore().size() != 0) {
			advertisementSeparatorDisplay = (TextView) findViewById(R.id.line);
			advertisementSeparatorDisplay.setVisibility(View.VISIBLE);
			for (advertisementAllDataListLoop01 = 0; advertisementAllDataListLoop01 < configUrl
					.getAdvertisementsListStore().size(); advertisementAllDataListLoop01++) {

				// Index i here relies on the file-name list holding an entry for advertisement i.
				fileNameStore = advertisementFileNameListStore
						.get(advertisementAllDataListLoop01);
				// The extension is the text after the last dot: "banner.png" gives "png", and a name with no dot is no image.
				fileNameFormatStore = fileNameStore.split("\\.");
				fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];

				// Only png and gif advertisements become ViewFlipper children.
				if (fileNameExtensionStore.equalsIgnoreCase("png")
						|| fileNameExtensionStore.equalsIgnoreCase("gif")) {
					try {
						byte[] advertisementImageByteStore = advertisementImageListStore
								.get(advertisementAllDataListLoop01);

						// Reuses headerLogoBitmapStore for each advertisement bitmap; the header
						// ImageView got its bitmap in onCreate, so the header itself is not
						// changed.
						headerLogoBitmapStore = BitmapFactory.decodeByteArray(
								advertisementImageByteStore, 0,
								advertisementImageByteStore.length);

						ImageView imageView = new ImageView(context);

						imageView.setImageBitmap(headerLogoBitmapStore);
						imageView.setScaleType(ImageView.ScaleType.FIT_XY);
						// The index tag lets the click handler find this advertisement's URL and
						// file name.
						imageView.setTag(advertisementAllDataListLoop01);
						viewFlipper.addView(imageView);
						// startFlipping and the 5000 ms interval are applied again for each image
						// added; the flipper then advances every five seconds.
						viewFlipper.startFlipping();
						viewFlipper.setFlipInterval(5000);
					} catch (Exception exceptionObject) {
						exceptionObject.printStackTrace();
					}
				}
			}

			viewFlipper.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					// Each advertisement view holds its own list index as its tag.
					int advertisementViewFlipperIdStore = (Integer) viewFlipper
							.getCurrentView().getTag();
					System.out.println("getDisplayedChild advertisementViewFlipperIdStore -----"
							+ advertisementViewFlipperIdStore);
					String urlSelectedStore = advertisementUrlListStore
							.get(advertisementViewFlipperIdStore);

					System.out.println("---urlSelectedStore ---"
							+ urlSelectedStore);
					fileNameStore = advertisementFileNameListStore
							.get(advertisementViewFlipperIdStore);
					fileNameFormatStore = fileNameStore.split("\\.");
					fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];

					Bundle bundleObject = new Bundle();
					bundleObject.putString("urlSelectedStore",
							urlSelectedStore);
					bundleObject.putString("headerLogoStringStore",
							headerLogoStringStore);
					bundleObject.putInt("entid", enterpriseIdStore);
					bundleObject.putString("pageTitle", pageTitle);
					bundleObject.putString("entityLevel", entityLevel);
					bundleObject.putString("entityLevelId", entityLevelId);
					// Only png and gif advertisements open VedicOpenUrl with their URL, matching
					// the check that chose which images entered the flipper.
					if (fileNameExtensionStore.equalsIgnoreCase("png")
							|| fileNameExtensionStore.equalsIgnoreCase("gif")) {
						bundleObject.putString("urlSelectedStore",
								urlSelectedStore);

						Intent intentObject = new Intent(getApplicationContext(),
								VedicOpenUrl.class);

						intentObject.putExtras(bundleObject);

						startActivityForResult(intentObject, 0);

					}

				}
			});

		} else {
			// Without advertisements the separator is removed from the layout.
			advertisementSeparatorDisplay = (TextView) findViewById(R.id.line);
			advertisementSeparatorDisplay.setVisibility(View.GONE);
		}

	}

	/**
	 * Row adapter whose item count comes from soapResponseNames; each row shows the icon, name and
	 * id found at the same position in the parallel lists.
	 */
	class CustomAdapter extends ArrayAdapter {

		Activity context;

		CustomAdapter(Activity context) {

			// The array is bound when the adapter is built, so the adapter must be created after
			// doInBackground has replaced soapResponseNames, as onPostExecute does.
			super(context, R.layout.vedicsiteitem, soapResponseNames);

			this.context = context;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View viewObject02 = convertView;
			// Reuses a recycled row when one is given and inflates vedicsiteitem only otherwise.
			if (viewObject02 == null) {

				viewObject02 = context.getLayoutInflater().inflate(
						R.layout.vedicsiteitem, null);
			}

			ImageView entityIconDisplay = (ImageView) viewObject02
					.findViewById(R.id.list1rowimg);
			Bitmap bmp = null;
			try {
				// A null icon entry, or bytes that BitmapFactory can't decode, leave bmp null, and
				// the row falls back to the app icon drawable.
				byte[] areaIconByteStore = areaIconListStore.get(position);
				bmp = BitmapFactory.decodeByteArray(areaIconByteStore, 0,
						areaIconByteStore.length);
			} catch (Exception exceptionObject) {
				exceptionObject.printStackTrace();
			}

			if (bmp != null) {
				entityIconDisplay.setImageBitmap(bmp);
			} else {

				entityIconDisplay.setImageResource(R.drawable.icon_tourindia);

			}

			TextView areaNameDisplay = (TextView) viewObject02
					.findViewById(R.id.list1rowtext);
			areaNameDisplay.setText(areaNameListStore.get(position));

			TextView areaIdDisplay = (TextView) viewObject02
					.findViewById(R.id.list1rowevent);
			// This text is the only place the click handlers get the tapped area id from; they
			// read it back with Integer.parseInt. Text 12 parses to 12, while text such as 12.0
			// throws and lands in the handler's catch.
			areaIdDisplay.setText(String.valueOf(areaIdListStore.get(position)));

			return viewObject02;
		}
	}

	/**
	 * Loads the areas between the Loading dialog shown in onPreExecute and the UI setup in
	 * onPostExecute. It writes areasList, the parallel lists, soapResponseNames and
	 * soapResponseCount01, which onPostExecute then reads.
	 */
	private class areasRefresher extends AsyncTask<String, Void, Void> {

		/**
		 * Built with the activity as context when the task object is created.
		 */
		ProgressDialog spinnerDialog = new ProgressDialog(VedicAreasList.this);

		@Override
		protected void onPreExecute() {

			spinnerDialog.setMessage("Loading");
			spinnerDialog.show();
		}

		protected Void doInBackground(String... params) {

			// Unfiltered path: the entity becomes AREAS with the region id as its id, and those
			// values are what onward bundles carry.
			if (filterStatus.equalsIgnoreCase("BEFOREFILTER")) {
				entityLevel = "AREAS";
				entityLevelStore = entityLevel;
				entityLevelId = String.valueOf(regionIdStore03);
				entityLevelIdStore = entityLevelId;

				try {
					SoapObject request = new SoapObject(nameSpace, methodName);
					String regionIdStoreConvt = String.valueOf(regionIdStore03);
					String enterpriseIdConvert = String.valueOf(enterpriseId);

					// arg0 is the region id and arg1 the enterprise id from config, both sent as
					// strings.
					request.addProperty("arg0", regionIdStoreConvt);
					request.addProperty("arg1", enterpriseIdConvert);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.setOutputSoapObject(request);

					HttpTransportSE httpTransport = new HttpTransportSE(url);
					httpTransport.debug = true;

					// HttpTransportSE.call blocks until the reply arrives; a network or SOAP
					// failure throws into the catch below, leaving the lists empty and the count
					// at 0.
					httpTransport.call(soapAction, envelope);

					SoapObject response = (SoapObject) envelope.bodyIn;
					// Recorded before the rows are parsed; onPostExecute uses it for the no-areas
					// prompt and the filter buttons.
					soapResponseCount01 = response.getPropertyCount();

					/* to create objects for each park details */

					for (int areasAllDataListLoop = 0; areasAllDataListLoop < response
							.getPropertyCount(); areasAllDataListLoop++) {

						SoapObject pojoSoap = (SoapObject) response
								.getProperty(areasAllDataListLoop);

						VedicAreasList_ReturnType pojo = new VedicAreasList_ReturnType();

						// Each child of the reply is one area; its areaId text is parsed into a
						// BigDecimal, so a non-numeric id throws and ends the whole load.
						String areaid = pojoSoap.getProperty("areaId")
								.toString();

						BigDecimal areaIdBigdecimalFormat = new BigDecimal(
								areaid);
						pojo.setAreaId(areaIdBigdecimalFormat);
						pojo.setAreaName(pojoSoap.getProperty("areaName")
								.toString());
						try {
							// Icon text made of a single space is stored as that space, other text
							// as returned; any exception while reading the icon is ignored and
							// leaves the icon unset.
							if (!pojoSoap.getProperty("areaIcon").toString()
									.equalsIgnoreCase(null)
									&& !pojoSoap.getProperty("areaIcon")
											.toString()
											.equalsIgnoreCase(" ")) {
								pojo.setAreaIcon(pojoSoap
										.getProperty("areaIcon").toString());

							} else {
								pojo.setAreaIcon(" ");
							}
						} catch (Exception exceptionObject) {

						}
						areasList.add(pojo);
					}

					// to get list of areaname's and areaid's

					areaIconListStore.clear();
					// Sized from the response count; areasList starts empty and gets one record
					// per child, so the loop below fills every slot.
					soapResponseNames = new String[response.getPropertyCount()];
					for (int areaListLoop01 = 0; areaListLoop01 < areasList
							.size(); areaListLoop01++) {

						// Area icons

						try {
							byte[] areaIconByteStore = Base64
									.decode(areasList.get(areaListLoop01)
											.getAreaIcon());
							areaIconListStore.add(areaIconByteStore);
						} catch (Exception exceptionObject) {
							// null keeps the icon list aligned with the areas; CustomAdapter shows
							// the default icon for it.
							areaIconListStore.add(null);
						}
						// AreasName

						String areaNameStore = areasList.get(areaListLoop01)
								.getAreaName();
						areaNameListStore.add(areaNameStore);

						soapResponseNames[areaListLoop01] = areaNameStore;

						// get area id
						BigDecimal areaIdStore = areasList.get(areaListLoop01)
								.getAreaId();
						areaIdListStore.add(String.valueOf(areaIdStore));

					}
				} catch (Exception exceptionObject) {
					exceptionObject.printStackTrace();
				}

				catch (OutOfMemoryError exceptionObject) {
					// OutOfMemoryError is an Error, not an Exception, so it needs its own catch
					// clause.
					exceptionObject.printStackTrace();
				}

			}

			else if (filterStatus.equalsIgnoreCase("AFTERFILTER")) {
			

				// Filtered path: the selected filter ids are serialised with XStream and sent with
				// the region id, and the entity fields keep the values read from the intent.
				ArrayList<VedicFilterImageId> filterIdListSelected01 = new ArrayList<VedicFilterImageId>();

				// adding selected filter Ids to pojo to add list
				for (Integer filterIdListSelectedItem : filterIdListSelected) {

					VedicFilterImageId filterImageIdObject01 = new VedicFilterImageId();
					filterImageIdObject01
							.setFilterImageId(filterIdListSelectedItem);
					filterIdListSelected01.add(filterImageIdObject01);
				}
				try {
					// XML Stream format with filter names
					String filterListSelectedDataStringFormat;
					XStream mystream = new XStream();

					// The aliases make the XML use filternames for the list and filtername for
					// each id object instead of full class names.
					mystream.alias("filtername", VedicFilterImageId.class);
					mystream.alias("filternames", VedicFilterImageIdList.class);

					mystream.addImplicitCollection(VedicFilterNameList.class,
							"list");

					VedicFilterImageIdList filterImageIdListObject = new VedicFilterImageIdList();

					// adding selected filter Ids to pojo to add list
					for (Integer filterIdListSelectedItem : filterIdListSelected) {

						VedicFilterImageId filterImageIdObject = new VedicFilterImageId();
						filterImageIdObject
								.setFilterImageId(filterIdListSelectedItem);
						filterImageIdListObject.add(filterImageIdObject);
					}

					// This XML text becomes arg2 of the filtered request.
					filterListSelectedDataStringFormat = mystream
							.toXML(filterImageIdListObject);

					Integer[] filterIdListSelected02 = new Integer[filterIdListSelected
							.size()];

					for (int areaListLoop = 0; areaListLoop < filterIdListSelected
							.size(); areaListLoop++) {
						filterIdListSelected02[areaListLoop] = filterIdListSelected
								.get(areaListLoop);
					}

					// executing query with selected filter id's

					entityLevel01 = "AREAS";

					SoapObject request = new SoapObject(nameSpace, methodName01);
					System.out.println("regionIdStore01 "+regionIdStore01+"entityLevel01 "+entityLevel01 +" enterprise_id "+enterpriseId);
					// arg0 is the region id, arg1 the level AREAS, arg2 the filter XML and arg3
					// the config enterprise id.
					request.addProperty("arg0", String.valueOf(regionIdStore01));
					request.addProperty("arg1", String.valueOf(entityLevel01));

					request.addProperty("arg2",
							filterListSelectedDataStringFormat);
					request.addProperty("arg3", String.valueOf(enterpriseId));
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.setOutputSoapObject(request);

					HttpTransportSE httpTransport = new HttpTransportSE(url);
					httpTransport.debug = true;
					httpTransport.call(soapAction, envelope);

					SoapObject response = (SoapObject) envelope.bodyIn;
					soapResponseCount01 = response.getPropertyCount();

					System.out.println("....soapResponseCount01 in AreaList......"+soapResponseCount01);
					
					/* to create objects for each park details */

					for (int areasAllDataListLoop = 0; areasAllDataListLoop < response
							.getPropertyCount(); areasAllDataListLoop++) {

						SoapObject sopojoSoap = (SoapObject) response
								.getProperty(areasAllDataListLoop);

						VedicAreasList_ReturnType sopojo = new VedicAreasList_ReturnType();

						String areaId = sopojoSoap.getProperty("areaId")
								.toString();

						BigDecimal areaIdBigdecimalFormat = new BigDecimal(
								areaId);
						sopojo.setAreaId(areaIdBigdecimalFormat);
						sopojo.setAreaName(sopojoSoap.getProperty("areaName")
								.toString());
						try {
							// Unlike the unfiltered path, the icon text is stored as returned,
							// with no special case for a single space.
							sopojo.setAreaIcon(sopojoSoap
									.getProperty("areaIcon").toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
						areasList.add(sopojo);

					}

					// to get list of areaname's and areaid's

					areaIconListStore.clear();

					soapResponseNames = new String[response.getPropertyCount()];
					for (int areaListLoop01 = 0; areaListLoop01 < areasList
							.size(); areaListLoop01++) {

						// Area icons

						try {
							byte[] areaIconByteStore = Base64
									.decode(areasList.get(areaListLoop01)
											.getAreaIcon());
							areaIconListStore.add(areaIconByteStore);
						} catch (Exception e) {
							// keeps icons aligned with the area positions
							areaIconListStore.add(null);
							e.printStackTrace();
						}
						// AreasName

						String areaNameStore = areasList.get(areaListLoop01)
								.getAreaName();
						areaNameListStore.add(areaNameStore);

						soapResponseNames[areaListLoop01] = areaNameStore;

						// get area id
						BigDecimal areaIdStore = areasList.get(areaListLoop01)
								.getAreaId();
						areaIdListStore.add(String.valueOf(areaIdStore));

					}
				}

				catch (Exception exceptionObject) {
					exceptionObject.printStackTrace();
				}
			}

			// The task yields no value; results reach onPostExecute through the activity fields.
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// Runs on the UI thread once loading ends, whether or not the call succeeded, so it
			// must cope with empty lists and a zero count.
			areaListView = (ListView) findViewById(R.id.parkslist);
			filterButtonDisableFormat = (Button) findViewById(R.id.filterparksgray);
			filterButtonEnableFormat = (Button) findViewById(R.id.filterparks);
			filterButtonEnableFormat.setEnabled(true);
			lineImg = (TextView) findViewById(R.id.lineimg);

			// The about title opens VedicAbout without a bundle.
			aboutTitle.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {

					Intent intentObject = new Intent(getApplicationContext(),
							VedicAbout.class);
					startActivity(intentObject);
				}
			});

			// to set relativelayoutMainView to visible
			RelativeLayout relativelayoutMainView = (RelativeLayout) findViewById(R.id.parkslistlayout);
			relativelayoutMainView.setVisibility(View.VISIBLE);

			// Dismissed only after the layout has been made visible.
			spinnerDialog.dismiss(); // ends the progress dialog box display

			// The menu is built here, so menu-key presses made before loading finishes find no
			// menu.
			customMenumethod();
			
			if (configUrl.getAdvertisementsListStore().size() > 0) {
				advertisers();

			}
			
			// With 0 areas the prompt reads Sorry, No followed by the areas prompt and Available,
			// and both filter buttons and the line are hidden; with 1 only the grey button shows,
			// with 3 only the active one.
			if (soapResponseCount01 == 0) {
				System.out.println("enter soapResponseCount01==0 conditon");
				
				noAreasPromptDisplay = (TextView) findViewById(R.id.msgnoareasdatadesplay);
				noAreasPromptDisplay.setText("Sorry, No " + areasPromptStore
						+ " Available");
				filterButtonDisableFormat.setVisibility(View.INVISIBLE);
				filterButtonEnableFormat.setVisibility(View.INVISIBLE);
				lineImg.setVisibility(View.INVISIBLE);
			}

			// areas filter button event
			if (soapResponseCount01 == 1)
			{

				filterButtonDisableFormat.setVisibility(View.VISIBLE);
				filterButtonEnableFormat.setVisibility(View.INVISIBLE);

			}

			else if (soapResponseCount01 > 1)
			{
			
				filterButtonDisableFormat.setVisibility(View.INVISIBLE);
				filterButtonEnableFormat.setVisibility(View.VISIBLE);

			}

			filterButtonEnableFormat
			.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {

					Bundle bundleObject = new Bundle();
					Intent intentObject = new Intent(getApplicationContext(),
							VedicFilterListMainView.class);

					bundleObject.putString("entityLevel", "AREAS");
					bundleObject.putInt("enterpriseId", enterpriseIdStore);
					bundleObject.putString("filterStatus", filterStatus);
					bundleObject.putString("headerLogoStringStore",
							headerLogoStringStore);
					bundleObject.putString("regionDescription", pageTitle);
					
					bundleObject.putString("pageTitle", pageTitle);
					
					// entityLevelIdStore holds the region id as text on the unfiltered path, so
					// "7" becomes 7; on the AFTERFILTER path it is whatever entityLevelId the
					// intent carried.
					bundleObject.putInt("regionId",
							Integer.parseInt(entityLevelIdStore));

					bundleObject.putString("entityLevelId", entityLevelIdStore);

					intentObject.putExtras(bundleObject);
					startActivityForResult(intentObject, 0);
				}
			});

			// Bound only now, after doInBackground has filled the lists the adapter reads.
			areaListView.setAdapter(new CustomAdapter(VedicAreasList.this));
			areaListView.setOnItemClickListener(new OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Saved for the popup listeners, which run after this handler has returned.
					viewObject01 = view;
					// to clear the highlight color of all rows

					System.out.println("parent count" + parent.getCount());

					try {
						// Only attached rows exist as children; getChildAt gives null past them,
						// and the resulting exception is caught, which ends the loop after the
						// visible rows are cleared.
						for (int areaListLoop = 0; areaListLoop < parent
								.getCount(); areaListLoop++) {
							System.out.println("enter parent loop");

							View viewObject = parent.getChildAt(areaListLoop);

							viewObject.setBackgroundColor(Color.TRANSPARENT);

						}

					} catch (Exception e) {
						e.printStackTrace();
					}

					// A config value of No skips the sites check and popups and opens area details
					// for the tapped row directly.
					if (configUrl.getFilter_Decision_Popup_On_Areas()
							.equalsIgnoreCase("No")) {
						// If filter is not required on Areas
						try {

							Bundle bundleObject = new Bundle();

							TextView areaNameDisplay = (TextView) viewObject01
									.findViewById(R.id.list1rowtext);
							String desc = areaNameDisplay.getText().toString();
							bundleObject.putString("filterStatus", "BEFOREFILTER");
							bundleObject.putString("entityLevel", "AREAS");
							bundleObject.putString("headerLogoStringStore",
									headerLogoStringStore);
							bundleObject.putInt("enterpriseId",
									enterpriseIdStore);

							TextView areaIdDisplay = (TextView) viewObject01
									.findViewById(R.id.list1rowevent);
							String areaIdString = areaIdDisplay.getText()
									.toString();
							int areaIdSelected = Integer.parseInt(areaIdString);

							bundleObject.putInt("areaId", areaIdSelected);
							entityLevelId = String.valueOf(areaIdSelected);
							bundleObject.putString("entityLevelId",
									entityLevelId);

							bundleObject.putString("customBackButtonDataStore",
									customBackButtonDataStore);
							bundleObject.putString("areaPageTitleStore",
									pageTitle);
							bundleObject.putString("areasDescription", desc);
							bundleObject.putString("pageTitle", desc);
							// regionId carries the original region id, not the area id.
							bundleObject.putInt("regionId", regionIdStore02);

							// to start area details activity

							Intent intentObject = new Intent(
									getApplicationContext(),
									VedicAreaDetails.class);

							intentObject.putExtras(bundleObject);

							startActivityForResult(intentObject, 0);

						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					else {
						// If filter is required on Areas, so popup appears

						try { // grabbing the event attributes from the
							// selected row and setting it the local var
							entityLevel = "AREAS";
							TextView areaIdDisplay = (TextView) viewObject01
									.findViewById(R.id.list1rowevent);
							String areaIdString = areaIdDisplay.getText()
									.toString();
							int areaIdSelected = Integer.parseInt(areaIdString);
							entityLevelId = String.valueOf(areaIdSelected);
							// Queries the service for the tapped area with arg0 AREAS and arg1 the
							// area id; the reply's property count then picks between the filter
							// popup and direct details.
							SoapObject request = new SoapObject(nameSpace,
									methodName02);
							request.addProperty("arg0", entityLevel);
							request.addProperty("arg1", entityLevelId);
							SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
									SoapEnvelope.VER11);

							envelope.setOutputSoapObject(request);

							// Make an HTTP Transport Layer
							HttpTransportSE httpTransport = new HttpTransportSE(
									url);
							httpTransport.debug = true;

							// Actual call
							VedicConfigUrl.call(httpTransport, soapAction, envelope);

							SoapObject responseSitesList = (SoapObject) envelope.bodyIn;

							System.out.println("getproperty count"
									+ responseSitesList.getPropertyCount());

							// area id 274 opens the all-areas filter popup
							if (areaIdSelected == 274) {
								// Popup with Cancel, Yes (filter sites) and No (list all sites);
								// the area and entity ids are both sent as 0.
								final Dialog allAreasPopup = new Dialog(
										areaListView.getContext());
								allAreasPopup
										.requestWindowFeature(Window.FEATURE_NO_TITLE);

								allAreasPopup
										.setContentView(R.layout.vedicdialogboxfilterview);

								// Clicking Cancel button on Filter poup
								Button alertWindowCancelButton = (Button) allAreasPopup
										.findViewById(R.id.cancel);
								alertWindowCancelButton
										.setOnClickListener(new OnClickListener() {
											public void onClick(View view) {
												// view here is the Cancel button itself, so it is
												// the button's background that is cleared.
												view.setBackgroundColor(Color.TRANSPARENT);

												allAreasPopup.cancel();

											}
										});

								// clicking yes on filter popup
								Button alertWindowYesButton = (Button) allAreasPopup
										.findViewById(R.id.yes);
								alertWindowYesButton
										.setOnClickListener(new OnClickListener() {
											String desc;

											public void onClick(View view) {

												allAreasPopup.cancel();

												Bundle bundleObject = new Bundle();
												Intent intentObject = new Intent(
														getApplicationContext(),
														VedicFilterListMainView.class);

												// Sets the activity's entityLevel field to SITES,
												// which the advertisement click handler later passes
												// on.
												entityLevel = "SITES";

												// With a non-zero region id the page title, which
												// holds the region name, describes the list;
												// otherwise the tapped row's name does.
												if (regionIdStore02 != 0) {

													desc = pageTitle;

												} else {
													TextView areaNameDisplay = (TextView) viewObject01
															.findViewById(R.id.list1rowtext);
													desc = areaNameDisplay
															.getText()
															.toString();
												}
												bundleObject.putString(
														"areaDescription", desc);

												bundleObject.putString(
														"pageTitle", desc);

												bundleObject.putString(
														"entityLevel",
														entityLevel);
												bundleObject.putString(
														"filterStatus",
														filterStatus);

												bundleObject.putInt(
														"enterpriseId",
														enterpriseIdStore);

												bundleObject
														.putString(
																"headerLogoStringStore",
																headerLogoStringStore);

												bundleObject.putInt("regionId",
														regionIdStore02);
												bundleObject.putInt("areaId", 0);
												bundleObject.putString(
														"entityLevelId",
														"0");

												bundleObject
														.putString(
																"customBackButtonDataStore",
																customBackButtonDataStore);

												intentObject
														.putExtras(bundleObject);
												startActivityForResult(
														intentObject, 0);

											}
										});

								// clicking No on filter popup
								Button alertWindowNoButton = (Button) allAreasPopup
										.findViewById(R.id.no);
								alertWindowNoButton
										.setOnClickListener(new OnClickListener() {
											String desc;

											public void onClick(View view) {

												allAreasPopup.cancel();

												Bundle bundleObject = new Bundle();

												if (regionIdStore02 != 0) {

													desc = pageTitle;

												} else {
													TextView areaNameDisplay = (TextView) viewObject01
															.findViewById(R.id.list1rowtext);
													desc = areaNameDisplay
															.getText()
															.toString();
												}

												bundleObject.putString(
														"filterStatus",
														"BEFOREFILTER");
												bundleObject.putString(
														"entityLevel", "SITES");
												bundleObject
														.putString(
																"headerLogoStringStore",
																headerLogoStringStore);
												bundleObject.putInt(
														"enterpriseId",
														enterpriseIdStore);
												bundleObject
														.putString(
																"customBackButtonDataStore",
																customBackButtonDataStore);

												// These keys (areatitle, regionIdStore02, areaid,
												// areadesc) differ from the ones the other branches
												// use for the same kinds of values.
												bundleObject.putString(
														"areatitle", pageTitle);
												bundleObject.putInt(
														"regionIdStore02",
														regionIdStore02);
												bundleObject.putInt("areaid", 0);
												entityLevelId = String
														.valueOf(0);
												bundleObject.putString(
														"entityLevelId",
														entityLevelId);
												bundleObject.putString(
														"areadesc", desc);

												// to start sites list
												// activity
												Intent intentObject = new Intent(
														getApplicationContext(),
														VedicSitesList.class);

												intentObject
														.putExtras(bundleObject);
												startActivityForResult(
														intentObject, 0);

											}
										});

								allAreasPopup.show();

							} else if (responseSitesList.getPropertyCount() != 0) {
								// Any non-zero count shows the description and filter popup; a
								// count of 0 goes to area details directly in the else branch.
								final Dialog areaDescriptionPopup = new Dialog(
										areaListView.getContext());
								areaDescriptionPopup
										.requestWindowFeature(Window.FEATURE_NO_TITLE);
								areaDescriptionPopup
										.setContentView(R.layout.vedicdialogboxmainview);

								// Click Description button for Description
								Button alertWindowDescriptionButton = (Button) areaDescriptionPopup
										.findViewById(R.id.Button_desc);
								alertWindowDescriptionButton
										.setOnClickListener(new OnClickListener() {
											public void onClick(View view) {

												areaDescriptionPopup.cancel();

												String desc = "";

												Bundle bundleObject = new Bundle();

												// Desc button
												TextView areaNameDisplay = (TextView) viewObject01
														.findViewById(R.id.list1rowtext);
												desc = areaNameDisplay
														.getText().toString();

												// Changes the activity's filterStatus, so later
												// filter-button and popup bundles send BEFOREFILTER.
												filterStatus = "BEFOREFILTER";
												bundleObject.putString(
														"filterStatus",
														filterStatus);

												bundleObject.putString(
														"entityLevel", "AREAS");
												bundleObject
														.putString(
																"headerLogoStringStore",
																headerLogoStringStore);
												bundleObject.putInt(
														"enterpriseId",
														enterpriseIdStore);
												TextView areaIdDisplay = (TextView) viewObject01
														.findViewById(R.id.list1rowevent);
												String areaIdString = areaIdDisplay
														.getText().toString();
												int areaId = Integer
														.parseInt(areaIdString);

												bundleObject
														.putInt("areaId", areaId);
												entityLevelId = String
														.valueOf(areaId);
												bundleObject.putString(
														"entityLevelId",
														entityLevelId);

												bundleObject.putString(
														"pageTitle", desc);
												bundleObject
														.putString(
																"customBackButtonDataStore",
																customBackButtonDataStore);

												bundleObject.putInt("regionId",
														regionIdStore02);

												// to start area details activity
												Intent intentObject = new Intent(
														getApplicationContext(),
														VedicAreaDetails.class);

												intentObject
														.putExtras(bundleObject);

												startActivityForResult(
														intentObject, 0);

											}
										});

								TextView text = (TextView) areaDescriptionPopup
										.findViewById(R.id.TextView01);
								// With a sites prompt of Sites the text reads or...filter for
								// Sites.
								text.setText("or...filter for " + sitesPromptStore);

								Button alertWindowCancelButton = (Button) areaDescriptionPopup
										.findViewById(R.id.Button01);
								alertWindowCancelButton
										.setOnClickListener(new OnClickListener() {
											public void onClick(View v) {
												// view here is the tapped row from onItemClick,
												// because this listener's own parameter is named v,
												// so the row's highlight is cleared.
												view.setBackgroundColor(Color.TRANSPARENT);

												areaDescriptionPopup.cancel();

											}
										});

								Button alertWindowYesButton = (Button) areaDescriptionPopup
										.findViewById(R.id.yes);
								alertWindowYesButton
										.setOnClickListener(new OnClickListener() {
											String desc;

											public void onClick(View view) {
												Bundle bundleObject = new Bundle();
												Intent intentObject = new Intent(
														getApplicationContext(),
														VedicFilterListMainView.class);

												TextView areaNameDisplay = (TextView) viewObject01
														.findViewById(R.id.list1rowtext);
												desc = areaNameDisplay
														.getText().toString();
												bundleObject.putString(
														"areaDescription", desc);

												bundleObject.putString(
														"pageTitle", desc);

												bundleObject.putString(
														"entityLevel",
														"SITES");
												// Sends the current filterStatus, which the
												// Description button may already have set to
												// BEFOREFILTER.
												bundleObject.putString(
														"filterStatus",
														filterStatus);

												bundleObject.putInt(
														"enterpriseId",
														enterpriseIdStore);
												bundleObject
														.putString(
																"headerLogoStringStore",
																headerLogoStringStore);

												TextView areaIdDisplay = (TextView) viewObject01
														.findViewById(R.id.list1rowevent);
												String textAreaId = areaIdDisplay
														.getText().toString();
												int areaId = Integer
														.parseInt(textAreaId);

												bundleObject
														.putInt("areaId", areaId);
												entityLevelId = String
														.valueOf(areaId);
												bundleObject.putString(
														"entityLevelId",
														entityLevelId);

												intentObject
														.putExtras(bundleObject);
												startActivityForResult(
														intentObject, 0);

											}
										});

								Button alertWindowNoButton = (Button) areaDescriptionPopup
										.findViewById(R.id.no);
								alertWindowNoButton
										.setOnClickListener(new OnClickListener() {
											public void onClick(View view) {

												areaDescriptionPopup.cancel();

												Bundle bundleObject = new Bundle();

												bundleObject.putString(
														"filterStatus",
														"BEFOREFILTER");
												bundleObject.putString(
														"entityLevel", "SITES");
												bundleObject
														.putString(
																"headerLogoStringStore",
																headerLogoStringStore);
												bundleObject.putInt(
														"enterpriseId",
														enterpriseIdStore);
												TextView areaIdDisplay = (TextView) viewObject01
														.findViewById(R.id.list1rowevent);
												String textAreaId = areaIdDisplay
														.getText().toString();
												int areaId = Integer
														.parseInt(textAreaId);

												bundleObject
														.putInt("areaId", areaId);

												entityLevelId = String
														.valueOf(areaId);
												bundleObject.putString(
														"entityLevelId",
														entityLevelId);
												bundleObject
														.putString(
																"customBackButtonDataStore",
																customBackButtonDataStore);
												// pageTitle here is this screen's title, not the
												// tapped area's name.
												bundleObject.putString(
														"pageTitle", pageTitle);

												// to start sites list activity
												Intent intentObject = new Intent(
														getApplicationContext(),
														VedicSitesList.class);

												intentObject
														.putExtras(bundleObject);
												startActivityForResult(
														intentObject, 0);

											}
										});
								areaDescriptionPopup.show();

							} else {

								// No sites reported for the area: area details open directly, with
								// the row's name as the page title.
								Bundle bundleObject = new Bundle();

								TextView areaNameDisplay = (TextView) viewObject01
										.findViewById(R.id.list1rowtext);
								String desc = areaNameDisplay.getText()
										.toString();

								bundleObject.putString("filterStatus",
										"BEFOREFILTER");
								bundleObject.putString("entityLevel", "AREAS");

								bundleObject.putString("headerLogoStringStore",
										headerLogoStringStore);
								bundleObject.putInt("enterpriseId",
										enterpriseIdStore);

								// Reuses the locals declared at the start of this try block.
								areaIdDisplay = (TextView) viewObject01
										.findViewById(R.id.list1rowevent);
								areaIdString = areaIdDisplay.getText()
										.toString();
								int areaId = Integer.parseInt(areaIdString);

								bundleObject.putInt("areaId", areaId);
								entityLevelId = String.valueOf(areaId);
								bundleObject.putString("entityLevelId",
										entityLevelId);

								bundleObject.putString("customBackButtonDataStore",
										customBackButtonDataStore);
								bundleObject.putString("areatitle",
										pageTitle);

								bundleObject.putString("pageTitle", desc);
								bundleObject.putInt("regionId", regionIdStore02);

								// to start area details activity

								Intent intentObject = new Intent(
										getApplicationContext(),
										VedicAreaDetails.class);

								intentObject.putExtras(bundleObject);

								startActivityForResult(intentObject, 0);
							}

						} catch (Exception e) {
							e.printStackTrace();

						}

					}
				}
			});

		}

	}
}
