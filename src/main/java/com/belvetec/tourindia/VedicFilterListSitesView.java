/*
 * Fetches the enterprise's filters from a SOAP web service and shows them as a checkable list with
 * a select-all box, then opens the sites list with the chosen filter ids. onCreate reads the
 * navigation extras, calls the service, decodes the header logo, and builds the adapter and its
 * listeners before adding the custom menu and the advertisement flipper. The selection is spread
 * across shared state: the activity's id lists, the adapter's per-row booleans and the adapter's
 * static allFilterCheckboxStatus, which the select-all listener sets and getView reads when
 * redrawing rows. Menu, OK and advertisement taps forward the stored extras to other activities.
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

	public class VedicFilterListSitesView extends Activity implements View.OnClickListener, CustomMenu.OnMenuItemSelectedListener{
		/**
		 * Filter rows from the service, in response order. The adapter is built on this same list
		 * object, so changing it changes what the list shows.
		 */
		private ArrayList<VedicFilterList_ReturnType> filterAllDataList = new ArrayList<VedicFilterList_ReturnType>();
		/**
		 * Ids handed to the sites list; the OK handler rebuilds it from filterIdList just before
		 * launching.
		 */
		private ArrayList<BigDecimal> filterRowIdListSelected = new ArrayList<BigDecimal>();
		/**
		 * Ids currently chosen, kept by the item-click and select-all listeners; the OK button is
		 * shown only while it is non-empty.
		 */
		private ArrayList<BigDecimal> filterIdListSelected = new ArrayList<BigDecimal>();
		/**
		 * Ids unchecked while select-all was on; they are subtracted from the full id set.
		 */
		private ArrayList<BigDecimal> allFilterIdList = new ArrayList<BigDecimal>();
		/**
		 * Ids kept by the OK handler's scan of filterIdListSelected.
		 */
		private ArrayList<BigDecimal> filterIdList = new ArrayList<BigDecimal>();
		public TextView aboutTitle;
		/**
		 * loadMenuItems adds items with ids 1, 2 and 4 only; MenuItemSelectedEvent also has a case
		 * for 3.
		 */
		public static final int menuItem01 = 1;
		public static final int menuItem02 = 2;
		public static final int menuItem03 = 3;
		public static final int menuItem04 = 4;		
		private CustomMenu customMenu;
		private int enterpriseId;
		private VedicConfigUrl configUrl = new VedicConfigUrl();
		/**
		 * These config values are read during field initialisation, before onCreate runs.
		 */
		String areasPromptStore  = configUrl.getAreas_Prompt();
		String sitesPromptStore  = configUrl.getSites_Prompt();
		String menuItem03Prompt  = configUrl.getMenu_Button03_Prompt();
		private ViewFlipper viewFlipper;
		private Bitmap entityIconBitmapStore,headerLogoBitmapStore;
		int advertisementAllDataListLoop,advertisementAllDataListLoop01;
		private int enterpriseIdStore,regionId,areaId,eventId,siteId;
		MediaPlayer mediaPlayer;
		public TextView pageTitleDisplay,advertisementSeparatorDisplay;
		private static final String soapAction = "MapAppWebServices";
		private static final String methodName = "vedicFilterList";
		private static final String nameSpace = "http://tourindia.com/";
		private String entityLevel,entityLevelStore,entityLevelId,entityLevelIdStore,pageTitle,pageTitleStore,siteNameStore,areaDescription,regionDescriptionStore;
		/**
		 * Sent as arg0 of the filter request; it comes from config, not from the incoming extras.
		 */
		int enterpriseIdStore01 = configUrl.getEnterpriseId();
		private final String url = configUrl.getUrl();
		private String enterpriseNamestore = null;
		/**
		 * Stays BEFOREFILTER here and is sent only by openmore.
		 */
		private String filterStatus = "BEFOREFILTER";
		String fileNameExtensionStore,fileNameStore,urlSelectedStore;
		private String headerLogoStringStore = null;
		/**
		 * Two buttons shown in turn, an active OK and a grey one, swapped by visibility. They are
		 * static so the static adapter class can toggle them, and they hold the views of the most
		 * recently created instance.
		 */
		private static Button filterOkButtonEnableFormat,filterOkButtonDisableFormat;
		ArrayList<Integer> filterCheckboxSelectedList = new ArrayList<Integer>();
		ArrayList<Integer> checkboxImagelist = new ArrayList<Integer>();
		/**
		 * Both fields are assigned the same radioselectall view.
		 */
		private static CheckBox allFilterCheckbox, allFilterCheckbox01;
		private String[] fileNameFormatStore;
		private ArrayList<String> advertisementUrlListStore = new ArrayList<String>();
		private ArrayList<String> advertisementIdListStore = new ArrayList<String>();
		private ArrayList<String> advertisementFileNameListStore = new ArrayList<String>();
		private ArrayList<byte[]> advertisementImageListStore = new ArrayList<byte[]>();
		public static boolean booleanVal = true;
		public static boolean booleanVal01 = false;
		public static int allFilterCheckboxStatus = -1;		
		private ListView filterListView;	
		public CustomAdptr customAdapter;
		Context context;
			
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);// call this before setContentView
		
		setContentView(R.layout.vedicfilterlist);
		// Called after setContentView so the navigation layout fills the custom title bar
		// requested above.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vedicnavigation);
		context = this;
		
		pageTitleDisplay = (TextView)findViewById(R.id.title);
		aboutTitle	=  (TextView)findViewById(R.id.title1);
		ImageView entityIconDisplay = (ImageView)findViewById(R.id.navigationlogoid);
		allFilterCheckbox = (CheckBox)findViewById(R.id.radioselectall);
		// Checked before the adapter is built, so the adapter constructor marks every row true.
		// The select-all listener is attached later, so this call does not run it.
		allFilterCheckbox.setChecked(true);
		allFilterCheckbox01 = (CheckBox)findViewById(R.id.radioselectall);
		filterOkButtonEnableFormat = (Button)findViewById(R.id.okbutton);
		filterOkButtonEnableFormat.setOnClickListener(this);
		filterOkButtonDisableFormat = (Button)findViewById(R.id.okbuttongray);
		filterListView = (ListView)findViewById(R.id.listm);
		
		// When extras exist, entityLevel must be among them because equals is called on it.
		// Missing int keys read as 0 and missing strings as null.
		Bundle bundleObject = getIntent().getExtras();
		if (bundleObject != null){
			// Both fields get the same incoming id; enterpriseId is forwarded by the OK and menu
			// launches, enterpriseIdStore by the advertisement tap.
			enterpriseIdStore	= enterpriseId = bundleObject.getInt("enterpriseId");
			headerLogoStringStore  = bundleObject.getString("headerLogoStringStore");	
			entityLevel = bundleObject.getString("entityLevel");
			entityLevelStore = entityLevel;
			entityLevelId = bundleObject.getString("entityLevelId");
			entityLevelIdStore = entityLevelId;
			pageTitle = bundleObject.getString("pageTitle");	
			pageTitleStore = bundleObject.getString("pageTitleStore");
			siteNameStore = bundleObject.getString("siteNameStore");
			
			// Rereads the same two keys, so this branch leaves both values unchanged.
			if(entityLevel.equals("ENTERPRISES")){
				enterpriseIdStore	= bundleObject.getInt("enterpriseId");
				entityLevel = bundleObject.getString("entityLevel");	
			}			
			// AREAS brings regionId and regionDescription, SITES brings areaId and
			// areaDescription; the OK handler forwards both pairs, so whichever pair was not read
			// goes out as 0 or null.
			if(entityLevel.equals("AREAS")){
				try{
					
					
					regionId = bundleObject.getInt("regionId");
					regionDescriptionStore = bundleObject.getString("regionDescription");
					
				}catch(Exception e){
					e.printStackTrace();
					
				}
			}
			else if(entityLevel.equals("SITES")){
			
				try{					
				areaId		= bundleObject.getInt("areaId");
				pageTitle		= bundleObject.getString("pageTitle");	
				areaDescription = bundleObject.getString("areaDescription");				
				}catch(Exception e){
					e.printStackTrace();
					
				}
			}
			// pageTitle is taken from the extras whatever the level.
			pageTitle		= bundleObject.getString("pageTitle");
		}	
		// Tapping the second title view opens the about screen.
		aboutTitle.setOnClickListener(new View.OnClickListener() {
	    	@Override
	    	public void onClick(View view) {
	    		Intent intentObject = new Intent(getApplicationContext(), VedicAbout.class);	
	    		startActivity(intentObject);
	    	}
	    	});
		
		/* Obtain the data for list of all filters available*/
		try{
			// Builds a one-argument request and hands the transport, action and envelope to
			// VedicConfigUrl.call, then reads the reply from envelope.bodyIn. Any failure, such as
			// a reply that is not a SoapObject or a filterImageId that does not parse, is caught
			// after clearing, so the list keeps only the rows added before the failure.
			filterAllDataList.clear();
			SoapObject request = new SoapObject(nameSpace, methodName);
			request.addProperty("arg0", enterpriseIdStore01);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.setOutputSoapObject(request);
			HttpTransportSE androidHttpTransport = new HttpTransportSE(url);
			androidHttpTransport.debug = true;
			VedicConfigUrl.call(androidHttpTransport, soapAction, envelope);
			SoapObject soapResponse = (SoapObject)envelope.bodyIn;
			
			filterAllDataList.clear();
			// Each reply property is one filter row: an integer id, a display name and Base64
			// image text that getView decodes.
			for (int filterPropertyLoop = 0; filterPropertyLoop < soapResponse.getPropertyCount(); filterPropertyLoop++)
			{			
				SoapObject pojoSoap =(SoapObject) soapResponse.getProperty(filterPropertyLoop);		
				VedicFilterList_ReturnType pojo = new VedicFilterList_ReturnType();   
				pojo.setFilterImageId(Integer.parseInt(pojoSoap.getProperty("filterImageId").toString()));
				pojo.setFilterImageName(pojoSoap.getProperty("filterImageName").toString());
				pojo.setFilterImage(pojoSoap.getProperty("filterImage").toString());					
				filterAllDataList.add(pojo);
				
			}}catch(Exception e){
				e.printStackTrace();
			}
		
		
		/* Filled Image setting for Entities*/
		try{ 
			// A null or undecodable logo string is caught here, leaving entityIconBitmapStore
			// unset when it is shown below.
			byte[] headerLogoByteStore = Base64.decode(headerLogoStringStore);		
			entityIconBitmapStore = BitmapFactory.decodeByteArray(headerLogoByteStore,0, headerLogoByteStore.length);
		}
		catch(Exception e){
			e.printStackTrace();		
		}
		pageTitleDisplay.setText(pageTitle);
		entityIconDisplay.setImageBitmap(entityIconBitmapStore);
		// OK starts grey because no id has been chosen yet; filterIdListSelected is filled only by
		// the listeners attached below.
		filterOkButtonEnableFormat.setVisibility(View.INVISIBLE);
		filterOkButtonDisableFormat.setVisibility(View.VISIBLE);
		
		try 
		{
			filterRowIdListSelected.clear();			
			customAdapter = new CustomAdptr(VedicFilterListSitesView.this, filterAllDataList, allFilterCheckbox);
			filterListView.setAdapter(customAdapter);			
			filterListView.setItemsCanFocus(true);

			/*If all filters are to be Selected*/
			allFilterCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					booleanVal01 = true;
					if(allFilterCheckbox.isChecked() == true){	
						filterOkButtonEnableFormat.setVisibility(View.VISIBLE);
						filterOkButtonDisableFormat.setVisibility(View.INVISIBLE);
						CustomAdptr.allFilterCheckboxStatus = 1;
						customAdapter.notifyDataSetChanged();
						filterRowIdListSelected.clear();
						allFilterIdList.clear();
						filterIdListSelected.clear();
						for (int filterCheckboxSelectedListLoop = 0; filterCheckboxSelectedListLoop < filterAllDataList.size(); filterCheckboxSelectedListLoop++)
						{
							filterIdListSelected.add(new BigDecimal(filterAllDataList.get(filterCheckboxSelectedListLoop).getFilterImageId()));
							filterRowIdListSelected.add(new BigDecimal(filterAllDataList.get(filterCheckboxSelectedListLoop).getFilterImageId()));
						}
					}else{								
						filterOkButtonEnableFormat.setVisibility(View.INVISIBLE);
						filterOkButtonDisableFormat.setVisibility(View.VISIBLE);
						filterIdListSelected.clear();
						CustomAdptr.allFilterCheckboxStatus = 0;					
						customAdapter.notifyDataSetChanged();
						filterRowIdListSelected.clear();	
						allFilterIdList.clear();				
					}					
				}			
			});		
			
			// Toggles the tapped row's checkbox, then reads the filter id from the row's id text
			// view and updates the selection according to the select-all state read before the
			// toggle.
			filterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View item, int position, long id){												
					try{					
						CheckBox filterCheckbox = (CheckBox) item.findViewById(R.id.checkbox);	
						// Read before the toggle, which turns select-all off through the row's listener.
						boolean allFilterCheckboxChecked = allFilterCheckbox.isChecked();
						if(filterCheckbox.isChecked()){
							filterCheckbox.setChecked(false);	
						}else if(filterCheckbox.isChecked() != true){
							filterCheckbox.setChecked(true);	
						}
						TextView filterIdDisplay01 = (TextView) item.findViewById(R.id.rid);
						String filterIdStore = filterIdDisplay01.getText().toString();

						if(allFilterCheckboxChecked != true){											
							// With select-all off, the tapped id is added or removed. remove
							// matches by BigDecimal.equals, and ids built from the same integer
							// text and from the same int have equal value and scale, so the match
							// succeeds. When every filter is chosen, select-all is turned back on.
							filterRowIdListSelected.clear();
							if(filterCheckbox.isChecked()){		
								filterIdListSelected.add(new BigDecimal(filterIdStore));	
							}
							else {
								filterIdListSelected.remove(new BigDecimal(filterIdStore));	
							}
							if(filterIdListSelected.size() == filterAllDataList.size()){							
								allFilterCheckbox01.setChecked(true);							}

						}else if (allFilterCheckboxChecked){
							// With select-all on, the selection starts again from every id and
							// unchecked ids are collected in allFilterIdList and subtracted. For
							// filters 4, 7 and 9, unchecking row 7 gives allFilterIdList [7] and a
							// selection of [4, 9], so select-all ends unchecked.
							booleanVal = true;
							filterIdListSelected.clear();	
							filterRowIdListSelected.clear();
							for(VedicFilterList_ReturnType filterAllDataListLoop : filterAllDataList){
								filterIdListSelected.add(new BigDecimal(filterAllDataListLoop.getFilterImageId()));																									
							}
							if(filterCheckbox.isChecked() != true){										
								allFilterIdList.add(new BigDecimal(filterIdStore));																	
							}
							else {									
								allFilterIdList.remove(new BigDecimal(filterIdStore));																
							}
							filterIdListSelected.removeAll(allFilterIdList);						

							if(filterIdListSelected.size() < filterAllDataList.size()){
								allFilterCheckbox01.setChecked(false);	
							}else if(filterIdListSelected.size() == filterAllDataList.size()){  
								allFilterCheckbox01.setChecked(true);	
							}
						}						
						if(filterIdListSelected.size() != 0){
							filterOkButtonEnableFormat.setVisibility(View.VISIBLE);
							filterOkButtonDisableFormat.setVisibility(View.INVISIBLE);
						}else{
							filterOkButtonEnableFormat.setVisibility(View.INVISIBLE);
							filterOkButtonDisableFormat.setVisibility(View.VISIBLE);							
						}
					}catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});	
			
			/* Navigate to sites list based on filters selected*/
			filterOkButtonEnableFormat.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {				
					filterIdList.clear();
					// For each index, the inner scan steps past its own index. An entry is kept
					// when that step reaches the end of the list or when the last comparison finds
					// a different object; the comparison is by reference, not by value. With one
					// entry, the scan jumps from 0 to 1, which is the size, so that entry is kept.
					// An empty list keeps nothing.
					for(int filterCheckboxSelectedListLoop = 0; filterCheckboxSelectedListLoop < filterIdListSelected.size(); filterCheckboxSelectedListLoop++){
						boolean booleanVal02 = false; 
						for(int filterIdListLoop = 0; filterIdListLoop < filterIdListSelected.size(); filterIdListLoop++){
							if(filterCheckboxSelectedListLoop == filterIdListLoop){														
								filterIdListLoop 	= filterIdListLoop + 1 ;
							}
							if(filterIdListLoop == filterIdListSelected.size()){
								booleanVal02 = true;	
								break;
							}	
							if(filterIdListSelected.get(filterCheckboxSelectedListLoop) != filterIdListSelected.get(filterIdListLoop)){								
								booleanVal02 =  true; 
							}else{								
								booleanVal02 = false;
							}
						}
						if(booleanVal02 == true){	
							filterIdList.add(filterIdListSelected.get(filterCheckboxSelectedListLoop));
						}				
					}

					filterRowIdListSelected.clear();
					for(BigDecimal filterIdListLoop : filterIdList){				
						filterRowIdListSelected.add(filterIdListLoop);
					}
					if(allFilterCheckbox.isChecked() == true){										
						/*Navigation to sites list page if all filters selected  */										

						Bundle bundleObject = new Bundle();
						bundleObject.putString("entityLevel", entityLevel);
						bundleObject.putString("entityLevelId", entityLevelId);
						bundleObject.putString("headerLogoStringStore",	headerLogoStringStore);
						bundleObject.putInt("enterpriseId", enterpriseId);
						bundleObject.putString("filterStatus", "AFTERFILTER");	
						bundleObject.putString("pageTitle", pageTitle);	
						bundleObject.putInt("areaId", areaId);	
						bundleObject.putString("areaDescription", areaDescription);
						bundleObject.putString("pageTitleStore", pageTitleStore);
						bundleObject.putString("siteNameStore", siteNameStore);
						bundleObject.putString("regionDescription", regionDescriptionStore);
						bundleObject.putInt("regionId", regionId);
						bundleObject.putInt("eventId", eventId);
						bundleObject.putInt("siteId", siteId);
						
						
						// In this branch the integer list is not cleared when
						// filterRowIdListSelected is empty, so it is sent with whatever it held
						// before.
						if(filterRowIdListSelected.size() > 0){
							filterCheckboxSelectedList.clear();
							for(BigDecimal filterIdListLoop: filterRowIdListSelected){
								filterCheckboxSelectedList.add(filterIdListLoop.intValue());
								System.out.println("selcted id"+filterIdListLoop.intValue());
							}
						}		 										
						bundleObject.putIntegerArrayList("filterIdListSelected", filterCheckboxSelectedList);
						Intent intentObject = new Intent(getApplicationContext(), VedicSitesList.class);	
						intentObject.putExtras(bundleObject);
						startActivityForResult(intentObject,0);
						// Unchecking select-all after launching runs its listener, which sets
						// status 0, empties the id lists and greys OK for when this screen is
						// shown again.
						allFilterCheckbox.setChecked(false);
					}
					else{
						// Differs from the branch above in clearing the integer list first and in
						// also sending enterpriseNamestore.
						filterCheckboxSelectedList.clear();			
						Intent intentObject = new Intent(getApplicationContext(), VedicSitesList.class);	
						Bundle bundleObject = new Bundle();
						bundleObject.putString("entityLevel", entityLevel);
						bundleObject.putString("entityLevelId", entityLevelId);
						System.out.println("after filter"+entityLevelId);
						bundleObject.putString("headerLogoStringStore",	headerLogoStringStore);
						bundleObject.putInt("enterpriseId", enterpriseId);
						bundleObject.putString("filterStatus", "AFTERFILTER");	
						bundleObject.putString("pageTitle", pageTitle);	
						bundleObject.putString("enterpriseNamestore", enterpriseNamestore);
						bundleObject.putInt("areaId", areaId);
						bundleObject.putString("areaDescription", areaDescription);
					bundleObject.putString("pageTitleStore", pageTitleStore);
					bundleObject.putString("siteNameStore", siteNameStore);
					bundleObject.putString("regionDescription", regionDescriptionStore);
					bundleObject.putInt("regionId", regionId);
					bundleObject.putInt("eventId", eventId);
					bundleObject.putInt("siteId", siteId);
						
											
						intentObject.putExtras(bundleObject);
						if(filterRowIdListSelected.size() > 0){
							filterCheckboxSelectedList.clear();
							for(BigDecimal filterIdListLoop: filterRowIdListSelected){
								filterCheckboxSelectedList.add(filterIdListLoop.intValue());
								System.out.println("selcted id in seperate check"+filterIdListLoop.intValue());
							}
						}	

						bundleObject.putIntegerArrayList("filterIdListSelected", filterCheckboxSelectedList);				
						// Intent.putExtras copies the bundle's current entries, so the id list
						// added after the first call reaches the intent only through this second
						// call.
						intentObject.putExtras(bundleObject);
						startActivityForResult(intentObject,0);
						allFilterCheckbox.setChecked(false);			
					}

				}
			});
			
			// The menu is built, and adverts are added only when the shared advertisement store
			// has entries.
			customMenumethod();
			try{
				if(VedicConfigUrl.getAdvertisementsListStore().size() > 0){				
					advertisers();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}catch(Exception e){
			e.printStackTrace();	
		}		
	}

	/**
	 * Caches a row's four child views on the row's tag, so a recycled row skips the lookups.
	 */
	static class ViewHolder
	{
		CheckBox filterCheckbox01;
		private ImageView filterImageDisplay;
		private TextView filterNameDisplay;					
		private TextView filterIdDisplay;
		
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
/*Custom make menu*/
	public void customMenumethod(){
	try{
		customMenu = new CustomMenu(this, this, getLayoutInflater());		
		customMenu.setHideOnSelect(false);	
		customMenu.setItemsPerLineInPortraitOrientation(5);			
		customMenu.setItemsPerLineInLandscapeOrientation(8);		
		loadMenuItems();						
		View customMenuView = findViewById(R.id.any_old_widget);	           
		customMenu.show(customMenuView);
	}catch(Exception e){
		e.printStackTrace();
	}
}
	
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event){
		boolean result;
		
		if (keyCode == KeyEvent.KEYCODE_MENU) { 
			doMenu();
			result = true;
		}else{
			if(keyCode == KeyEvent.KEYCODE_BACK){
				allFilterCheckbox.setChecked(false);
			}			
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	/**
	 * Builds the Home, Map and More items with ids 1, 2 and 4. They are installed only while the
	 * menu is not showing, and a failure is reported in a dialog with the exception message.
	 */
	private void loadMenuItems(){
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
		if (customMenu.isShowing() != true){
			try{
				customMenu.setMenuItems(menuItemsList);
			} catch(Exception e) {
				AlertDialog.Builder alertDialogWindowObject = new AlertDialog.Builder(this);
				alertDialogWindowObject.setTitle("Egads!");
				alertDialogWindowObject.setMessage(e.getMessage());
				alertDialogWindowObject.show();
			}	
		}
	}

	private void doMenu(){
		View customMenuView = findViewById(R.id.any_old_widget);	           
		customMenu.show(customMenuView);
	}

	/*Make menu operations based on the selected menu item*/
	
	@Override
	public void MenuItemSelectedEvent(CustomMenuItem selection){
		try{
			switch(selection.getId()){
			case menuItem01: 
				quitprogram();			
				break; 
			case menuItem02:
				openmapactivity(entityLevel,entityLevelId);				
				break; 
			case menuItem03:
				opencalendar(entityLevel,entityLevelId);
				break;	
			case menuItem04:
				openmore(entityLevel,entityLevelId);
				break;		
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}
	/*Opens the month or week calendar depending on the default calendar type in the config*/
	
private void opencalendar(String entityLevel, String entityLevelId) {		
	if(configUrl.getCalendar_Type_Default().equalsIgnoreCase("Yes")){
		try{
			Bundle bundleObject = new Bundle();
			bundleObject.putString("entityLevel", entityLevelStore);
			bundleObject.putString("entityLevelId", entityLevelIdStore);
			bundleObject.putString("headerLogoStringStore",	headerLogoStringStore);
			bundleObject.putInt("enterpriseId", enterpriseId);	
			bundleObject.putString("pageTitle", pageTitle);	
			bundleObject.putString("filterStatus", "BEFOREFILTER");		
			Intent intentObject = new Intent(VedicFilterListSitesView.this, VedicCalendarMonthView.class);		  
			intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject,0);		
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}else {			
			
			try{
				Bundle bundleObject = new Bundle();
				bundleObject.putString("entityLevel", entityLevelStore);
				bundleObject.putString("entityLevelId", entityLevelIdStore);
				bundleObject.putString("headerLogoStringStore",	headerLogoStringStore);
				bundleObject.putInt("enterpriseId", enterpriseId);	
				bundleObject.putString("pageTitle", pageTitle);	
				bundleObject.putString("filterStatus", "BEFOREFILTER");		
				Intent intentObject = new Intent(VedicFilterListSitesView.this, VedicCalendarWeekView.class);
				intentObject.putExtras(bundleObject);
				startActivityForResult(intentObject,0);		
			}catch(Exception e){
				e.printStackTrace();
			}			
	}
		}

	/**
	 * Opens the map with the incoming level values and tags the launch with activityIdentifier
	 * FilterListActivitySites.
	 */
	private void openmapactivity(String entityLevel, String entityLevelId) {		
		try{
			Bundle bundleObject = new Bundle();
			bundleObject.putString("entityLevel", entityLevelStore);
			bundleObject.putString("entityLevelId", entityLevelIdStore);
			bundleObject.putString("headerLogoStringStore",	headerLogoStringStore);
			bundleObject.putInt("enterpriseId", enterpriseId);	
			bundleObject.putString("pageTitle", pageTitle);	
			bundleObject.putString("filterStatus", "BEFOREFILTER");	
			bundleObject.putString("activityIdentifier", "FilterListActivitySites");
			Intent intentObject = new Intent(VedicFilterListSitesView.this, VedicMapsView.class);	
			intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject,0);		
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * Opens the welcome screen with only the enterprise id and logo, using no intent flags and no
	 * finish call.
	 */
	public void quitprogram(){
		try{
			Bundle bundleObject = new Bundle();
	        bundleObject.putInt("enterpriseId", enterpriseId);
	        bundleObject.putString("headerLogoStringStore",	headerLogoStringStore);
	        Intent intentObject = new Intent(getApplicationContext(), VedicWelcome.class);  
	        intentObject.putExtras(bundleObject);
	        startActivity(intentObject);      
	        closeContextMenu();
		}catch(Exception e){
			e.printStackTrace();
		}
		}	
	
	/**
	 * Sends the filterStatus field, which keeps its initial BEFOREFILTER value.
	 */
	private void openmore(String entityLevel, String entityLevelId) {		
		try{
			Bundle bundleObject = new Bundle();
			bundleObject.putString("entityLevel", entityLevelStore);
			bundleObject.putString("entityLevelId", entityLevelIdStore);
			bundleObject.putString("headerLogoStringStore",	headerLogoStringStore);
			bundleObject.putInt("enterpriseId", enterpriseId);	
			bundleObject.putString("pageTitle", pageTitle);	
			bundleObject.putString("filterStatus", filterStatus);		
			Intent intentObject = new Intent(VedicFilterListSitesView.this, VedicMoreList.class);	
			intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject,0);		
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
/**
 * Builds lists of image bytes, URL, id and file name that run parallel to the shared advertisement
 * store, then adds png and gif images to the flipper. A failed image or URL read still adds a
 * placeholder entry, so those lists stay aligned by index; a failed file-name read adds nothing.
 * Only the image list is cleared first; the other lists append.
 */
public void advertisers(){
		
		/*Obtain the list of advertisers already stored */
		try{
			advertisementImageListStore.clear();
			
			for(advertisementAllDataListLoop = 0; advertisementAllDataListLoop < VedicConfigUrl.getAdvertisementsListStore().size(); advertisementAllDataListLoop++){
				
				/*Advertisement image*/

				try{
					String advertisementImageStringStore =  VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementImage();
					byte[] advertisementImageBytes = Base64.decode(advertisementImageStringStore);		
					advertisementImageListStore.add(advertisementImageBytes);
				}catch(Exception e){			
					byte[] advertisementImageBytes = Base64.decode("");
					advertisementImageListStore.add(advertisementImageBytes);
					e.printStackTrace();	
				}
				
				try{
					String advertisementUrlStore =  VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementUrl();
					advertisementUrlListStore.add(advertisementUrlStore);			
				}catch(Exception e){
					String advertisementUrlStore = "";
					advertisementUrlListStore.add(advertisementUrlStore);
					e.printStackTrace();
				}

				// This read is outside the inner try blocks, so a failure here ends the whole loop
				// through the outer catch.
				BigDecimal advertisementIdStore = new BigDecimal(VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementId()); 
				advertisementIdListStore.add(String.valueOf(advertisementIdStore));
				try{
					String advertisementFileNameStore =  VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementFileName();			
					System.out.println(".......advertisementFileNameStore........"+advertisementFileNameStore);
					advertisementFileNameListStore.add(advertisementFileNameStore);		
				}catch(Exception e){
					System.out.println("Advertiser fileNameStore Exception--"+e);
					e.printStackTrace();
				}				
			}		
		}catch(Exception e){
			System.out.println("Advertiser Exception--"+e);
			e.printStackTrace();
		}
		
		/*Advertisment Images are added to view flipper*/		
		
		viewFlipper = (ViewFlipper)findViewById(R.id.flip);
		if(VedicConfigUrl.getAdvertisementsListStore().size() != 0){
			 advertisementSeparatorDisplay = (TextView) findViewById(R.id.line);
			advertisementSeparatorDisplay.setVisibility(View.VISIBLE);	
			for(advertisementAllDataListLoop01 = 0; advertisementAllDataListLoop01 < VedicConfigUrl.getAdvertisementsListStore().size(); advertisementAllDataListLoop01++){
			
			// Reads the file name at the same index as the store entry, which relies on the
			// file-name list being aligned with the store.
			fileNameStore =	advertisementFileNameListStore.get(advertisementAllDataListLoop01);		
			
			String fileNameFormatStore01 = "\\.";		
			// The extension is the text after the last dot: "banner.png" gives "png", and a name with no dot is no image.
			fileNameFormatStore = fileNameStore.split(fileNameFormatStore01); 		
			fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];
			
			// Only png and gif ads get a flipper child.
			if(fileNameExtensionStore.equalsIgnoreCase("png") || fileNameExtensionStore.equalsIgnoreCase("gif")){
				try{
									
					// Each image view is tagged with its store index, which the click handler uses
					// to find the matching URL and file name. Flipping restarts on each add,
					// changing view every 5000 ms.
					byte[] advertisementImageByteStore = advertisementImageListStore.get(advertisementAllDataListLoop01);
					headerLogoBitmapStore = BitmapFactory.decodeByteArray(advertisementImageByteStore,0, advertisementImageByteStore.length);			
					ImageView advertisementImageView = new ImageView(context);
					advertisementImageView.setImageBitmap(headerLogoBitmapStore);
					advertisementImageView.setScaleType(ImageView.ScaleType.FIT_XY);										
					advertisementImageView.setTag(advertisementAllDataListLoop01);
					viewFlipper.addView(advertisementImageView);			
					viewFlipper.startFlipping();
					viewFlipper.setFlipInterval(5000);			
				}			
				catch(Exception e){
					e.printStackTrace();		
				}
			}		
			}
			/*Advertisment urls*/
			viewFlipper.setOnClickListener  (new View.OnClickListener() {
	            @Override
	            public void onClick(View view) {
	            	// Each advertisement view holds its own list index as its tag.
	            	int advertisementViewFlipperIdStore = (Integer) viewFlipper.getCurrentView().getTag();
	            	System.out.println("getDisplayedChild advertisementViewFlipperIdStore -----"+advertisementViewFlipperIdStore );
	            	// The URL and file name are looked up by the tag of the view on screen. Only
	            	// png and gif entries open VedicOpenUrl, and the enterprise id travels under
	            	// the key entid.
	            	String urlSelectedStore = advertisementUrlListStore.get(advertisementViewFlipperIdStore );	            	
	            	System.out.println("---urlSelectedStore ---"+urlSelectedStore);
					fileNameStore =	advertisementFileNameListStore.get(advertisementViewFlipperIdStore );							
					String fileNameFormatStore01 = "\\.";		
					fileNameFormatStore = fileNameStore.split(fileNameFormatStore01); 		
					fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];					
					Bundle bundleObject = new Bundle();
					bundleObject.putString("urlSelectedStore", urlSelectedStore);
					bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
					bundleObject.putInt("entid",enterpriseIdStore);
					bundleObject.putString("pageTitle",pageTitle);
					bundleObject.putString("entityLevel", entityLevel);
					bundleObject.putString("entityLevelId", entityLevelId);
					if(fileNameExtensionStore.equalsIgnoreCase("png") || fileNameExtensionStore.equalsIgnoreCase("gif")){
						bundleObject.putString("urlSelectedStore", urlSelectedStore);
						Intent intentObject = new Intent(getApplicationContext(), VedicOpenUrl.class);				
						intentObject.putExtras(bundleObject);
						startActivityForResult(intentObject,0);		
					}
	            }
			});		
		}else {
			advertisementSeparatorDisplay = (TextView) findViewById(R.id.line);
			advertisementSeparatorDisplay.setVisibility(View.GONE);	
		}
		
	}
/**
 * Adapter over the activity's filter list. filterCheckboxBoolVal holds each position's checked
 * state and has one entry per row when the adapter is built. The static allFilterCheckboxStatus is
 * 1 to show every row checked, 0 to show every row cleared, and -1 to follow each item's own
 * checked flag; it is shared by every adapter instance.
 */
static class CustomAdptr extends ArrayAdapter<VedicFilterList_ReturnType>
{	
	private CheckBox filterCheckbox02;
	private Integer  filterItemsSelectedCount;
	TextView filterNameDisplay01;
	ArrayList<BigDecimal> filterIdListSelected = new ArrayList<BigDecimal>();
	ArrayList<BigDecimal> filterIdList = new ArrayList<BigDecimal>();
	ArrayList<Boolean> filterCheckboxBoolVal = new ArrayList<Boolean>();
	ArrayList<BigDecimal> filterIdListSelected01 = new ArrayList<BigDecimal>();
	Activity context;
	CheckBox allFilterCheckbox02;
	public static int allFilterCheckboxStatus = -1;
	ArrayList<VedicFilterList_ReturnType> filterAllDataList01 = new ArrayList<VedicFilterList_ReturnType>();
	/**
	 * Each row's starting state copies the select-all box; onCreate checks that box first, so
	 * every row starts true.
	 */
	CustomAdptr(Activity context, ArrayList<VedicFilterList_ReturnType> filterAllDataList, CheckBox allFilterCheckbox) {		
		super(context, R.layout.vedicfilteritem, filterAllDataList);	
		filterCheckboxBoolVal.clear();
		this.context = context;		
		filterAllDataList01 = filterAllDataList;
		allFilterCheckbox02 = allFilterCheckbox;
		if(allFilterCheckbox02.isChecked()){
			for(int filterAllDataListLoop = 0; filterAllDataListLoop<filterAllDataList01.size(); filterAllDataListLoop++){
				filterCheckboxBoolVal.add(filterAllDataListLoop, true);
			}
		}else{
			for(int filterAllDataListLoop = 0; filterAllDataListLoop<filterAllDataList01.size(); filterAllDataListLoop++){
				filterCheckboxBoolVal.add(filterAllDataListLoop, false);
			}
		}
	}	
	
	/**
	 * Decodes the row image on every call, fills the texts, and syncs the checkbox with the stored
	 * state and the status flag. It also toggles the activity's OK buttons and, when select-all is
	 * off, appends the checked ids to the adapter's own list.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {	

		View item = convertView;	
		final ViewHolder viewHolder ;
		if (item == null)
		{
			item = context.getLayoutInflater().inflate(R.layout.vedicfilteritem, null);
			viewHolder = new ViewHolder();
			viewHolder.filterNameDisplay =(TextView) item.findViewById(R.id.title);				
			viewHolder.filterIdDisplay = (TextView) item.findViewById(R.id.rid);				
			viewHolder.filterImageDisplay = (ImageView) item.findViewById(R.id.img);								
			viewHolder.filterCheckbox01   = (CheckBox) item.findViewById(R.id.checkbox);			
			item.setTag(viewHolder);	
		}else {     
			viewHolder  = (ViewHolder) item.getTag();
		}

		ImageView entityIconDisplay = (ImageView) item.findViewById(R.id.img);
		try{
			String filterImageStringStore =  filterAllDataList01.get(position).getFilterImage();
			byte[] filterImageByteStore = Base64.decode(filterImageStringStore);		
			Bitmap entityIconBitmapStore = BitmapFactory.decodeByteArray(filterImageByteStore,0, filterImageByteStore.length);
			entityIconDisplay.setImageBitmap(entityIconBitmapStore);
			viewHolder.filterImageDisplay.setTag(entityIconBitmapStore);		
		}catch (Exception e){
			e.printStackTrace();
		}
		viewHolder.filterNameDisplay.setText(filterAllDataList01.get(position).getFilterImageName());
		viewHolder.filterIdDisplay.setText(String.valueOf(filterAllDataList01.get(position).getFilterImageId()));
		// The holder's checkbox and the view found again below are the same checkbox, so the
		// listener set below replaces this one. The setChecked call just after this therefore runs
		// only this simpler listener.
		viewHolder.filterCheckbox01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView,	boolean isChecked) {			
				if(viewHolder.filterCheckbox01.isChecked()){
					filterCheckboxBoolVal.set(position, true);					
				}else if(viewHolder.filterCheckbox01.isChecked() != true){
					filterCheckboxBoolVal.set(position, false);
				}							
			}		
		});	
		
		
		viewHolder.filterCheckbox01.setChecked(filterCheckboxBoolVal.get(position));
		
		final VedicFilterList_ReturnType filterAllDataListItem = filterAllDataList01.get(position);								
		if (filterAllDataListItem != null)
		{
			filterNameDisplay01 = (TextView) item.findViewById(R.id.title);
			filterCheckbox02		 = (CheckBox) item.findViewById(R.id.checkbox);
			if (filterNameDisplay01 != null){
				filterNameDisplay01.setText(filterAllDataList01.get(position).getFilterImageName());
			}			
			if (filterCheckbox02 != null){
				// Records the new state on the item and counts checked items. Select-all is
				// checked and the status set to 1 when every item is checked, or when status is
				// already 1 and the box was checked. For three filters with two checked, checking
				// the third gives a count of 3, so select-all turns on.
				filterCheckbox02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
				{				
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						filterAllDataListItem.setChecked(isChecked);
						boolean cAllChecked = mCheckSelectedSize() == filterAllDataList01.size();
						if((cAllChecked && isChecked == true) ||  (allFilterCheckboxStatus ==1 && isChecked == true)){
							allFilterCheckbox02.setChecked(true);
							allFilterCheckboxStatus =1;
							filterCheckboxBoolVal.set(position, true);
						}else if(mCheckSelectedSize() != 0 && allFilterCheckboxStatus !=1){
							// Inside this branch the count is non-zero, so the test passes only
							// when the box was just checked.
							if (mCheckSelectedSize() == 0 || isChecked == true){
								allFilterCheckboxStatus = -1;
								filterIdListSelected.clear();	
								filterIdListSelected01.add(new BigDecimal(filterAllDataList01.get(position).getFilterImageId()));	
							}
						}else {
							allFilterCheckbox02.setChecked(false);
							allFilterCheckboxStatus = -1;
							filterCheckboxBoolVal.set(position, false);
						}
						// Appends every collected id on each event, so repeated events add
						// repeated entries.
						if(filterIdListSelected01.size() > 0){
							for(BigDecimal filterAllDataListLoop : filterIdListSelected01){
								filterIdListSelected.add(filterAllDataListLoop);
							}
						}					
					}

					// Counts the items flagged as checked by a full scan, run up to three times
					// per event.
					private int mCheckSelectedSize() {
						int filterListCount=0;
						for (int filterAllDataListLoop = 0; filterAllDataListLoop < filterAllDataList01.size(); filterAllDataListLoop++) {
							if (filterAllDataList01.get(filterAllDataListLoop).isChecked()){
								filterListCount++;
							}
						}
						return filterListCount;
					}
				});
				// Setting the box here runs the listener above; with status 1 it keeps select-all
				// checked. Only the zero or non-zero value of the count matters, for the OK test
				// below.
				if(allFilterCheckboxStatus ==1){
					filterCheckbox02.setChecked(true);
					filterAllDataListItem.setChecked(true);
					filterCheckboxBoolVal.set(position, true);
					filterItemsSelectedCount = 20;
				}else if(allFilterCheckboxStatus ==0){     				
					filterAllDataList01.get(position).setChecked(false);     				
					filterCheckbox02.setChecked(false);
					filterAllDataListItem.setChecked(false);
					filterCheckboxBoolVal.set(position, false);
					filterItemsSelectedCount = 0;
				}else {
					filterItemsSelectedCount = 0;
					for(int filterCheckboxSelectedListLoop01 = 0; filterCheckboxSelectedListLoop01<filterAllDataList01.size(); filterCheckboxSelectedListLoop01++){
						if(filterAllDataList01.get(filterCheckboxSelectedListLoop01).isChecked()){
							filterItemsSelectedCount++;
						}
					}
					filterCheckbox02.setChecked(filterAllDataList01.get(position).isChecked());
					filterCheckboxBoolVal.set(position, (filterAllDataList01.get(position).isChecked()));
				}		

				// The buttons are the activity's static fields, so each row drawn resets the OK
				// state from this count.
				if(filterItemsSelectedCount != 0){
					filterOkButtonEnableFormat.setVisibility(View.VISIBLE);
					filterOkButtonDisableFormat.setVisibility(View.INVISIBLE);
				}else{
					filterOkButtonEnableFormat.setVisibility(View.INVISIBLE);
					filterOkButtonDisableFormat.setVisibility(View.VISIBLE);							
				}
			}
		}
		// Reads the activity's static select-all field, the same view the adapter holds. It
		// appends ids to the adapter's own list, not the activity's, on every call.
		if(allFilterCheckbox.isChecked() != true){	
			int filterCheckboxSelectedListCount = 0;
			for(int filterCheckboxSelectedListLoop = 0; filterCheckboxSelectedListLoop<filterCheckboxBoolVal.size(); filterCheckboxSelectedListLoop++){
				if(filterCheckboxBoolVal.get(filterCheckboxSelectedListLoop)){					
					filterCheckboxSelectedListCount++;
					filterIdListSelected.add(new BigDecimal(filterAllDataList01.get(filterCheckboxSelectedListLoop).getFilterImageId()));	
				}	
			}
		}
		return item;
	}
}
	/**
	 * onCreate registers the activity on the OK button and then replaces it with an anonymous
	 * listener, so clicks there do not reach this method.
	 */
	@Override
	public void onClick(View v) {		
	}
}
