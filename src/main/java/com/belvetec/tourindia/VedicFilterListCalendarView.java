/*
 * Lets the user pick which event filters to apply, then returns them to a month or week calendar.
 * onCreate reads the caller's extras, loads the filter list over SOAP into a static list, and
 * binds it to the nested CustomAdptr, whose rows show a checkbox, name, hidden id and decoded
 * image. The select-all checkbox, the row click handler and the adapter's checkbox listeners all
 * write to the same id lists and to the static CustomAdptr.allFilterCheckboxStatus. They also
 * switch between an enabled and a gray OK button by visibility. Pressing OK converts the gathered
 * ids into an integer list and starts the calendar named by calendarViewTypeStore with
 * filterStatus AFTERFILTER, while a custom menu and a flipping advertisement banner lead to other
 * screens.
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

/**
 * Also implements the custom menu callback; item selections arrive in MenuItemSelectedEvent.
 */
public class VedicFilterListCalendarView extends Activity implements View.OnClickListener,
       CustomMenu.OnMenuItemSelectedListener {
	/**
	 * Ids that become the filterIdListSelected extra; rebuilt on OK from filterIdList, and cleared
	 * whenever select-all changes or a row is tapped while select-all is off.
	 */
	private ArrayList<BigDecimal> filterRowIdListSelected = new ArrayList<BigDecimal>();
	/**
	 * Two OK buttons share one spot: this one is clickable, and the gray one is shown instead
	 * while nothing is chosen. Both are static so the static nested adapter can switch them while
	 * binding rows.
	 */
	private static Button filterOkButtonEnableFormat;
	private static Button filterOkButtonDisableFormat;
	/**
	 * Ids of the filters currently chosen. BigDecimal.equals also compares scale, which matches
	 * here because ids come from int values or from digit-only text, both with scale zero.
	 */
	private ArrayList<BigDecimal> filterIdListSelected=new ArrayList<BigDecimal>();
	/**
	 * Ids the user unchecked while select-all was on; they are subtracted from the full id list on
	 * each such row click.
	 */
	private ArrayList<BigDecimal> allFilterIdList = new ArrayList<BigDecimal>();
    /**
     * Scratch list filled on OK from filterIdListSelected, then copied into
     * filterRowIdListSelected.
     */
    private ArrayList<BigDecimal>filterIdList=new ArrayList<BigDecimal>();
   public TextView pageTitleDisplay,advertisementSeparatorDisplay, aboutTitle;
	/**
	 * Context values received in the starting intent and forwarded to the screens this one opens.
	 */
	private String entityLevel;
	private String entityLevelId;
	private String pageTitle;
	private int regionId;
	private int enterpriseIdStore;
	private String entityLevelStore;
	private String entityLevelIdStore;
	private Bitmap entityIconBitmapStore;
	private String headerLogoStringStore;
	private CustomMenu customMenu;
	private String areaDescription;
	private int areaId;
	private ListView filterListView;
	private String regionDescriptionStore;
	/**
	 * Declared before the fields that read prompts, URL and enterprise id from it, because
	 * instance initializers run top to bottom.
	 */
	private VedicConfigUrl configUrl=new VedicConfigUrl();
	String areasPromptStore=configUrl.getAreas_Prompt(),sitesPromptStore=configUrl.getSites_Prompt(),menuItem03Prompt=configUrl.getMenu_Button03_Prompt();
	public CustomAdptr customAdapter;
	/**
	 * Both names are bound to the same view in onCreate.
	 */
	private static CheckBox allFilterCheckbox,allFilterCheckbox01;
	public static boolean booleanVal=true;
	public static boolean booleanVal01=false;
	private static final String methodName = "vedicFilterList";
	private static final String soapAction = "MapAppWebServices";
	/**
	 * Static and shared with the adapter, which holds this same list object; onCreate clears it
	 * before refilling it from the service.
	 */
	private static ArrayList<VedicFilterList_ReturnType>filterAllDataList=new ArrayList<VedicFilterList_ReturnType>();
	private final String url=configUrl.getUrl();
	private static final String nameSpace="http://tourindia.com/";
	/**
	 * Integer copy of the chosen ids, the form the calendar screens receive through
	 * putIntegerArrayList.
	 */
	ArrayList<Integer>filterCheckboxSelectedList=new ArrayList<Integer>();
	private ViewFlipper viewFlipper;
	Context context;
	/**
	 * Ids given to the custom menu items and matched in MenuItemSelectedEvent.
	 */
	public static final int menuItem01 = 1;
	public static final int menuItem02 = 2;
	public static final int menuItem03 = 3;
	public static final int menuItem04 = 4;
	private String customBackButtonDataStore;
	/**
	 * Enterprise id sent to the filter service; the id from the intent is only forwarded to other
	 * screens.
	 */
	int enterpriseIdStore01=configUrl.getEnterpriseId();
    /**
     * Parallel lists filled by advertisers(). The same index refers to the same advertisement, and
     * each banner view carries that index as its tag.
     */
    private ArrayList<String> advertisementUrlListStore = new ArrayList<String>();
    private ArrayList<String> advertisementIdListStore = new ArrayList<String>();
    private ArrayList<String> advertisementFileNameListStore = new ArrayList<String>();
    private ArrayList<byte[]> advertisementImageListStore = new ArrayList<byte[]>();
    int advertisementAllDataListLoop,advertisementAllDataListLoop01; 
    String urlSelectedStore;
    private Bitmap headerLogoBitmapStore;
    /**
     * Forwarded to the calendar; calendarViewTypeStore names the calendar view to open after
     * filtering.
     */
    private String dateSelectedStore,calendarViewTypeStore;
    private String[] fileNameFormatStore;
    String fileNameStore;
    String fileNameExtensionStore;
    MediaPlayer mediaPlayer;
 
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 // The custom title feature must be requested before setContentView, and the title layout
		 // can only be applied after it.
		 requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		 setContentView(R.layout.vedicfilterlist);
		   getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, (R.layout.vedicnavigation));
		   context=this;
	        pageTitleDisplay=(TextView)findViewById(R.id.title); 
	        aboutTitle=(TextView)findViewById(R.id.title1);
	        ImageView entityIconDisplay = (ImageView)findViewById(R.id.navigationlogoid);
	        allFilterCheckbox=(CheckBox)findViewById(R.id.radioselectall);
	        // Select-all is checked here before its listener is attached, so no listener runs and
	        // the id lists start empty. The adapter built later reads this checked state to mark
	        // every row.
	        allFilterCheckbox.setChecked(true);
	        allFilterCheckbox01=(CheckBox)findViewById(R.id.radioselectall);
	        filterOkButtonEnableFormat=(Button)findViewById(R.id.okbutton);
	        filterOkButtonEnableFormat.setOnClickListener(this);
	        filterOkButtonDisableFormat=(Button)findViewById(R.id.okbuttongray);
	        filterListView=(ListView)findViewById(R.id.listm);
	        
	        // Extras from the calling screen. entityLevel decides which further extras are read:
	        // AREAS adds region id and description, SITES adds area id and description.
	        Bundle bundleObject = getIntent().getExtras();
	        if (bundleObject != null) {
			enterpriseIdStore = bundleObject.getInt("enterpriseId");
			headerLogoStringStore=bundleObject.getString("headerLogoStringStore");
			entityLevel=bundleObject.getString("entityLevel");
		    entityLevelStore =entityLevel;
		    entityLevelId=bundleObject.getString("entityLevelId");
		    entityLevelIdStore=entityLevelId;
			pageTitle=bundleObject.getString("pageTitle");
			calendarViewTypeStore=bundleObject.getString("calendarViewTypeStore");
			customBackButtonDataStore = bundleObject.getString("customBackButtonDataStore");
			dateSelectedStore=bundleObject.getString("dateSelectedStore");
			
			if (entityLevel.equals("ENTERPRISES")) {
				enterpriseIdStore = bundleObject.getInt("enterpriseId");
				entityLevel = bundleObject.getString("entityLevel");
				}
			if (entityLevel.equals("AREAS")) {
				try {
				regionId = bundleObject.getInt("regionId");
				regionDescriptionStore=bundleObject.getString("regionDescription");
				} catch (Exception e) {
				e.printStackTrace();
				}
			} else if (entityLevel.equals("SITES")) {
				try {
					areaId = bundleObject.getInt("areaId");
					pageTitle=bundleObject.getString("pageTitle");
					areaDescription=bundleObject.getString("areaDescription");
				} catch (Exception e) {
					e.printStackTrace();
				}
				}
	        pageTitle=bundleObject.getString("pageTitle");
	   }
	  
			// The second title text opens the About screen.
			aboutTitle.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				Intent intentObject = new Intent(getApplicationContext(),VedicAbout.class);
				startActivity(intentObject);
					
				}
			});
	   // SOAP 1.1 request to vedicFilterList, with the configured enterprise id as arg0. Any
	   // failure is logged and leaves only the entries parsed before it.
	   try {
			filterAllDataList.clear();
			SoapObject soapRequest= new SoapObject(nameSpace, methodName);			
			soapRequest.addProperty("arg0", enterpriseIdStore01);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.setOutputSoapObject(soapRequest);
			HttpTransportSE httpTransport = new HttpTransportSE(url);
			httpTransport.debug = true;
			VedicConfigUrl.call(httpTransport, soapAction, envelope);
			// The body is cast to SoapObject; any other body type makes the cast throw, and the
			// catch below handles it.
			final SoapObject soapResponse = (SoapObject) envelope.bodyIn;
		    filterAllDataList.clear();
			// Each child of the body becomes one filter with id, name and image text, in response
			// order; three children give three rows.
			for (int filterPropertyLoop = 0; filterPropertyLoop < soapResponse.getPropertyCount(); filterPropertyLoop++) {
			  SoapObject pojoSoap =	(SoapObject)soapResponse.getProperty(filterPropertyLoop);
				VedicFilterList_ReturnType pojo = new VedicFilterList_ReturnType();
				pojo.setFilterImageId(Integer.parseInt(pojoSoap.getProperty("filterImageId").toString())); 
				pojo.setFilterImageName(pojoSoap.getProperty("filterImageName").toString());
				pojo.setFilterImage(pojoSoap.getProperty("filterImage").toString());
				filterAllDataList.add(pojo);
			}
		} catch (Exception e) {
		e.printStackTrace();
		}
	   try{
	     // The header logo arrives as Base64 text. If decoding fails the bitmap stays null, and
	     // the logo view is then given no image.
	     byte[] headerLogoByteStore = Base64.decode(headerLogoStringStore);
	     entityIconBitmapStore = BitmapFactory.decodeByteArray(headerLogoByteStore,0,headerLogoByteStore.length);
	    }catch(Exception e){
	    e.printStackTrace();
	    }
	   
	   // A config value of Yes shows the page title passed in; anything else shows the app name.
	   if(configUrl.getEvents_ByLevel_From_menu().equalsIgnoreCase("Yes")){
		   pageTitleDisplay.setText(pageTitle);
		  }else{pageTitleDisplay.setText(getResources().getText(R.string.app_name));}
	        entityIconDisplay.setImageBitmap(entityIconBitmapStore);
	      // OK starts with the gray version showing until a selection is made through a row or
	      // select-all.
	      filterOkButtonEnableFormat.setVisibility(View.INVISIBLE);
	      filterOkButtonDisableFormat.setVisibility(View.VISIBLE);
	      try{
		      filterRowIdListSelected.clear();
		     // The adapter is built over the same static list and reads select-all now to give
		     // every row its initial checked flag.
		     customAdapter = new CustomAdptr(this,filterAllDataList,allFilterCheckbox);
		    filterListView.setAdapter(customAdapter);
	            filterListView.setItemsCanFocus(true);
		     // Checking select-all puts every loaded id into both id lists and sets the adapter
		     // status to 1, so rebinding checks each row. Unchecking empties the lists and sets
		     // status 0, so rebinding clears each row. The listener also runs when other code
		     // calls setChecked on select-all, as the row handlers, OK, back and the banner do.
		     allFilterCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					booleanVal01=true;
						if(allFilterCheckbox.isChecked()){
							filterOkButtonEnableFormat.setVisibility(View.VISIBLE);
							filterOkButtonDisableFormat.setVisibility(View.INVISIBLE);
							CustomAdptr.allFilterCheckboxStatus=1;
							customAdapter.notifyDataSetChanged();
						 filterRowIdListSelected.clear();
						  allFilterIdList.clear();
						  filterIdListSelected.clear();
							// With filters 4, 7 and 9 loaded, both lists become [4, 7, 9].
							for (int filterCheckboxSelectedListLoop = 0; filterCheckboxSelectedListLoop < filterAllDataList.size(); filterCheckboxSelectedListLoop++) {
								filterIdListSelected.add(new BigDecimal(filterAllDataList.get(filterCheckboxSelectedListLoop).getFilterImageId()));	
								filterRowIdListSelected.add(new BigDecimal(filterAllDataList.get(filterCheckboxSelectedListLoop).getFilterImageId()));
							}
						}else{
							filterOkButtonEnableFormat.setVisibility(View.INVISIBLE);
							filterOkButtonDisableFormat.setVisibility(View.VISIBLE);
						 filterIdListSelected.clear();
						 CustomAdptr.allFilterCheckboxStatus=0;
				   		 customAdapter.notifyDataSetChanged();
				   		 filterRowIdListSelected.clear();
						  allFilterIdList.clear();
						}
					
						
					}
				});
			    // Tapping anywhere on a row flips its checkbox, then updates the id lists from the
			    // select-all state read before the flip.
			    filterListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			    @Override
			    public void onItemClick(AdapterView<?> parent, View item, int position,	long id){
			    try {
			    	CheckBox filterCheckbox=(CheckBox)item.findViewById(R.id.checkbox);
			    	// Read before the toggle, which turns select-all off through the row's listener.
			    	boolean allFilterCheckboxChecked=allFilterCheckbox.isChecked();
			 	   if(filterCheckbox.isChecked()) {filterCheckbox.setChecked(false);}
			 	   else if(!filterCheckbox.isChecked()){
			 	     filterCheckbox.setChecked(true);
			 	    }
				     // The hidden rid text holds the row's filter id as written by the adapter.
				     TextView filterIdDisplay01 = (TextView)item.findViewById(R.id.rid);
					 String filterIdStore=filterIdDisplay01.getText().toString();
					  // Select-all was off: add or remove only this id, and turn select-all on
					  // once every loaded filter is chosen.
					  if(!allFilterCheckboxChecked){
					   filterRowIdListSelected.clear();
					   if(filterCheckbox.isChecked()){
						filterIdListSelected.add(new BigDecimal(filterIdStore));
					   }
					   else {
						   filterIdListSelected.remove(new BigDecimal(filterIdStore));
					   }
					   if(filterIdListSelected.size()==filterAllDataList.size())
					   {
			    		allFilterCheckbox01.setChecked(true);
			    	}
			    }else if(allFilterCheckboxChecked){
			    	booleanVal=true;
			    	filterIdListSelected.clear();
			    	filterRowIdListSelected.clear();
			    	for(VedicFilterList_ReturnType filterAllDataListLoop:filterAllDataList){
			      filterIdListSelected.add(new BigDecimal(filterAllDataListLoop.getFilterImageId()));
			    	}
			    	if (!filterCheckbox.isChecked()) {
						allFilterIdList.add(new BigDecimal(filterIdStore));
			    	}
					  else {
							allFilterIdList.remove(new BigDecimal(filterIdStore));
					  }
			    	filterIdListSelected.removeAll(allFilterIdList);
					if(filterIdListSelected.size()<filterAllDataList.size()){
				     allFilterCheckbox01.setChecked(false);
				   }
				   else if(filterIdListSelected.size()==filterAllDataList.size()){
					   allFilterCheckbox01.setChecked(true);
					}
			    	}
			  // The enabled OK button is shown only while at least one id is chosen.
			  if(filterIdListSelected.size()!=0){
					filterOkButtonEnableFormat.setVisibility(View.VISIBLE);
					filterOkButtonDisableFormat.setVisibility(View.INVISIBLE);
				}
				else {
					filterOkButtonEnableFormat.setVisibility(View.INVISIBLE);
					filterOkButtonDisableFormat.setVisibility(View.VISIBLE);
				}
			     } catch (Exception e) {
						e.printStackTrace();
					}
			    }
			    });
			    // On OK, builds the id list to send and opens the chosen calendar view.
			    filterOkButtonEnableFormat.setOnClickListener(new View.OnClickListener() {
							
				@Override		
				public void onClick(View v) {
				filterIdList.clear();
				// For each entry, the inner loop steps over the entry's own index and compares it
				// with the others using !=, which on BigDecimal compares object references. The
				// flag left by the last comparison, or true when the scan runs past the end,
				// decides whether the entry is copied; a lone entry is copied, since skipping its
				// own index ends the scan.
				for (int filterCheckboxSelectedListLoop = 0; filterCheckboxSelectedListLoop < filterIdListSelected.size(); filterCheckboxSelectedListLoop++) {
				  boolean booleanVal02=false;
				 for (int filterIdListLoop = 0; filterIdListLoop < filterIdListSelected.size(); filterIdListLoop++) {
					 if (filterCheckboxSelectedListLoop==filterIdListLoop){filterIdListLoop++;}
						if(filterIdListLoop==filterIdListSelected.size()){ booleanVal02=true; break; }
				     if(filterIdListSelected.get(filterCheckboxSelectedListLoop)!=filterIdListSelected.get(filterIdListLoop)){
				    booleanVal02=true;	 
				}
				     else{
				    	booleanVal02=false;
				   }
				 }
				 if(booleanVal02){filterIdList.add(filterIdListSelected.get(filterCheckboxSelectedListLoop));}
				}
				
				filterRowIdListSelected.clear();
				   for (BigDecimal filterIdListLoop : filterIdList) {
					   filterRowIdListSelected.add(filterIdListLoop);
					}
				// Both branches send the same extras. The unchecked branch first empties
				// filterCheckboxSelectedList, so with no collected ids it sends an empty list,
				// while the checked branch sends whatever that list already held.
				if (allFilterCheckbox.isChecked()) {
				Bundle bundleObject = new Bundle();
				bundleObject.putString("filterStatus", "AFTERFILTER");
				bundleObject.putString("entityLevel", entityLevel);
				bundleObject.putInt("enterpriseId", enterpriseIdStore);
				bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
				bundleObject.putInt("areaId", areaId);
				bundleObject.putString("entityLevelId", entityLevelId);
				bundleObject.putString("pageTitle", pageTitle);
				bundleObject.putString("areaDescription", areaDescription);
				bundleObject.putInt("regionId", regionId);
				bundleObject.putString("regionDescription", regionDescriptionStore);
				bundleObject.putString("dateSelectedStore", dateSelectedStore);
				
				// Only a non-empty selection replaces the integer list's contents.
				if (filterRowIdListSelected.size() > 0) {
				filterCheckboxSelectedList.clear();
				for (BigDecimal filterIdListLoop : filterRowIdListSelected) {
				filterCheckboxSelectedList.add(filterIdListLoop.intValue());
				}
				}
				bundleObject.putIntegerArrayList("filterIdListSelected", filterCheckboxSelectedList);
				bundleObject.putString("customBackButtonDataStore", customBackButtonDataStore);
				Intent intentObject=null;
				System.out.println("calendarViewTypeStore..."+calendarViewTypeStore);
				// calendarViewTypeStore, received from the caller, picks the month or week
				// calendar as the screen to open.
				if(calendarViewTypeStore.equalsIgnoreCase("VedicCalendarMonthView")){
				 intentObject = new Intent(getApplicationContext(),VedicCalendarMonthView.class);}
				else if(calendarViewTypeStore.equalsIgnoreCase("VedicCalendarWeekView")){
				 intentObject = new Intent(getApplicationContext(),VedicCalendarWeekView.class);}
				intentObject.putExtras(bundleObject);
				startActivityForResult(intentObject, 0);
				// Unchecking select-all after leaving runs its listener, which empties the id
				// lists and sets the adapter status to 0 for when this screen is shown again.
				allFilterCheckbox.setChecked(false);
		}else  {
			filterCheckboxSelectedList.clear();
		    Bundle bundleObject = new Bundle();
			bundleObject.putString("filterStatus", "AFTERFILTER");
			bundleObject.putString("entityLevel", entityLevel);
			bundleObject.putInt("enterpriseId", enterpriseIdStore);
			bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
			bundleObject.putInt("areaId", areaId);
			bundleObject.putString("entityLevelId", entityLevelId);
			bundleObject.putString("pageTitle", pageTitle);
			bundleObject.putString("areaDescription", areaDescription);
			bundleObject.putInt("regionId", regionId);
			bundleObject.putString("regionDescription", regionDescriptionStore);
			bundleObject.putString("dateSelectedStore", dateSelectedStore);
			
			if (filterRowIdListSelected.size() > 0) {
			filterCheckboxSelectedList.clear();
				for (BigDecimal filterIdListLoop : filterRowIdListSelected) {
				    filterCheckboxSelectedList.add(filterIdListLoop.intValue());
				}
				}
			bundleObject.putIntegerArrayList("filterIdListSelected", filterCheckboxSelectedList);
			bundleObject.putString("customBackButtonDataStore", customBackButtonDataStore);
			Intent intentObject=null;
					if(calendarViewTypeStore.equalsIgnoreCase("VedicCalendarMonthView")){
							intentObject = new Intent(getApplicationContext(),VedicCalendarMonthView.class);}
					else if(calendarViewTypeStore.equalsIgnoreCase("VedicCalendarWeekView")){
							intentObject = new Intent(getApplicationContext(),VedicCalendarWeekView.class);}
			intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject, 0);
			allFilterCheckbox.setChecked(false);
		}
				
			}
				});
			
	      // The menu and banner are set up after the list and its listeners, and advertisers()
	      // runs only when the shared advertisement list is not empty.
	      customMenumethod();
	      try{
	    	  if(VedicConfigUrl.getAdvertisementsListStore().size()>0){
	    		   advertisers(); //for advertisements
	    	  }
	      }catch(Exception e){
	    	  e.printStackTrace();	        
	      }
	      
	    }catch (Exception e) {
			e.printStackTrace();
			}
	  }
	
	public void customMenumethod(){
	    try{
	     // Builds the menu with five items per row in portrait and eight in landscape, fills it,
	     // and shows it at once, anchored to any_old_widget.
	     customMenu = new CustomMenu(this, this, getLayoutInflater());
	     customMenu.setHideOnSelect(false);
	     customMenu.setItemsPerLineInPortraitOrientation(5);
	     customMenu.setItemsPerLineInLandscapeOrientation(8);
	     loadMenuItems();
	     View customMenuView = this.findViewById(R.id.any_old_widget);
	     customMenu.show(customMenuView);
	     }
	   catch (Exception e) {
		e.printStackTrace();
	   }
	  }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key opens the custom menu and consumes the event. The back key first unchecks
		// select-all, whose listener clears the id lists, then falls through to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) { //menu button pressed. 
		doMenu();
		return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {//back button pressed
		allFilterCheckbox.setChecked(false);
		}
		return super.onKeyDown(keyCode, event);
		}
		 
		 private void loadMenuItems(){
		 // Adds Home, Map and More with ids menuItem01, menuItem02 and menuItem04. Items are set
		 // only while the menu is not showing, and a failure is reported in an alert that shows
		 // the exception message.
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
		 
		//usually performed to make sure the menu is not in "showing" state while we add items. 
		 if(!customMenu.isShowing()){
		 try{
		 customMenu.setMenuItems(menuItemsList);
		 }
		 catch(Exception e){
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 builder.setTitle("Egads!");
		 builder.setMessage(e.getMessage());
		 builder.show();
		 }
		 }
		 }
		 
		 /** helper method that called to open menu and set it to anchor to a view. */
		 private void doMenu(){
		 customMenu.show(findViewById(R.id.any_old_widget));
		 }
		 
		 @Override
		 public void MenuItemSelectedEvent(CustomMenuItem selection) {
			 try{
			 // Dispatches on the id given to each item in loadMenuItems; unmatched ids do nothing.
			 switch (selection.getId()) {
			 case menuItem01:
				 quitprogram();
				 break;
			 case menuItem02:
				 openmapactivity(entityLevel, entityLevelId); //MapView Activity
				 break;
			 case menuItem03:
				 opencalendar(entityLevel, entityLevelId);
				 break;
			 case menuItem04:
				 openmore(entityLevel, entityLevelId); //more Activity
				 break;
			 }
			 }catch (Exception e) {
					e.printStackTrace();
				}

		 
		 }

		 private void opencalendar(String entityLevel,String entityLevelId) {
	    	// A Calendar_Type_Default of Yes opens the month view, anything else the week view.
	    	// Both receive the entity level and id captured from the intent and filterStatus
	    	// BEFOREFILTER, with no filter ids.
	    	if(configUrl.getCalendar_Type_Default().equalsIgnoreCase("Yes")){
	    	try {
				Bundle bundleObject = new Bundle();
				bundleObject.putString("entityLevel", entityLevelStore);
				bundleObject.putString("entityLevelId", entityLevelIdStore);
				bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
				bundleObject.putInt("enterpriseId", enterpriseIdStore);
				bundleObject.putString("pageTitle", pageTitle);
				bundleObject.putString("filterStatus", "BEFOREFILTER");
				Intent intentObject = new Intent(this,	VedicCalendarMonthView.class);
				intentObject.putExtras(bundleObject);
				startActivityForResult(intentObject, 0);
		} catch (Exception e) {
				e.printStackTrace();
	    }
	    	}
	    	else{ 
	    		try {
	    			Bundle bundleObject = new Bundle();
					bundleObject.putString("entityLevel", entityLevelStore);
					bundleObject.putString("entityLevelId", entityLevelIdStore);
					bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
					bundleObject.putInt("enterpriseId", enterpriseIdStore);
					bundleObject.putString("pageTitle", pageTitle);
					bundleObject.putString("filterStatus", "BEFOREFILTER");
					Intent intentObject = new Intent(this,	VedicCalendarWeekView.class);
					intentObject.putExtras(bundleObject);
					startActivityForResult(intentObject, 0);
			} catch (Exception e) {
					e.printStackTrace();
		    }

	    }
			
		}

		private void openmapactivity(String entityLevel,String entityLevelId) {
	    	try {
	    		Bundle bundleObject = new Bundle();
				bundleObject.putString("filterStatus", "BEFOREFILTER");
				bundleObject.putString("entityLevel", entityLevelStore);
				bundleObject.putString("entityLevelId", entityLevelIdStore);
				bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
				bundleObject.putInt("enterpriseId", enterpriseIdStore);
				bundleObject.putString("pageTitle", pageTitle);
				// Bundle keys are unique, so this put replaces the int stored under enterpriseId
				// just above, and the map screen receives the id as a String.
				bundleObject.putString("enterpriseId", String.valueOf(enterpriseIdStore));
				// The map screen receives the back-button text passed in as
				// customBackButtonDataStore under this key.
				bundleObject.putString("enterpriseNamestore", customBackButtonDataStore);
				bundleObject.putString("activityIdentifier", "FilterActivityCalendar");
				Intent intentObject = new Intent(this,VedicMapsView.class);
				intentObject.putExtras(bundleObject);
				startActivityForResult(intentObject, 0);
	    	}catch (Exception e) {
	    		e.printStackTrace();
	    	}
			
		}

		public void quitprogram() {
			try {
					// Home opens the welcome screen with only the enterprise id and header logo.
					Bundle bundleObject = new Bundle();
					bundleObject.putInt("enterpriseId", enterpriseIdStore);
					bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
					Intent intentObject = new Intent(getApplicationContext(),VedicWelcome.class);
					intentObject.putExtras(bundleObject);
					startActivityForResult(intentObject, 0);
					closeContextMenu();
		}catch(Exception e){
			e.printStackTrace();
			}
		}
		
		private void openmore(String entityLevel,String entityLevelId) {
			try {	
				// Opens the More list with the stored context and filterStatus BEFOREFILTER.
				Bundle bundleObject = new Bundle();
				bundleObject.putString("entityLevel", entityLevelStore);
				bundleObject.putString("entityLevelId", entityLevelIdStore);
				bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
				bundleObject.putInt("enterpriseId", enterpriseIdStore);
				bundleObject.putString("pageTitle", pageTitle);
				bundleObject.putString("filterStatus", "BEFOREFILTER");
				Intent intentObject = new Intent(this,VedicMoreList.class);
				intentObject.putExtras(bundleObject);
				startActivityForResult(intentObject, 0);
			}catch (Exception e) {
				e.printStackTrace();
			}
		 
		}

		public void advertisers() {
			      try{
			    	  // The first pass copies the image bytes, URL, id and file name of each
			    	  // configured advertisement into the parallel lists. An image or URL that
			    	  // fails still adds a placeholder entry, so those indexes stay aligned with
			    	  // the source list.
			    	  advertisementImageListStore.clear();
			    	  
			    	    for(advertisementAllDataListLoop = 0;advertisementAllDataListLoop < VedicConfigUrl.getAdvertisementsListStore().size();advertisementAllDataListLoop++){
			    	    	 try{
			    	    		 String advertisementImageStringStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementImage();
			    	    		 final byte[] advertisementImageBytes = Base64.decode(advertisementImageStringStore);
			    	    		 advertisementImageListStore.add(advertisementImageBytes);
			    	    	   }catch(Exception e){
			                     byte[] advertisementImageBytes = Base64.decode("");
			                     advertisementImageListStore.add(advertisementImageBytes);
			                     e.printStackTrace();
			    	    	 }
			    	    	 try{
			    	    	 String advertisementUrlStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementUrl();
			    	    	 advertisementUrlListStore.add(advertisementUrlStore);
			    	    	 }catch(Exception e){
			    	    	 String advertisementUrlStore ="";
			    	    	 advertisementUrlListStore .add(advertisementUrlStore);
			    	    	 e.printStackTrace();
			    	     }
			    	    	// The id passes through BigDecimal before being stored as text.
			    	    	BigDecimal advertisementIdStore = new BigDecimal(VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementId());
			    	      advertisementIdListStore.add(String.valueOf(advertisementIdStore));
			    	      
			    	      try{
			    	      String advertisementFileNameStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementFileName();
			    	      System.out.println(".......advertisementFileNameStore........"+advertisementFileNameStore);
			    	      advertisementFileNameListStore.add(advertisementFileNameStore);
			    	      }catch(Exception e){
			    	     System.out.println("Advertiser fileNameStore Exception--"+e);
			    	     e.printStackTrace();
			    	      }
			    	      	}   
			    	      } 
			    	    catch(Exception e){
			    	    System.out.println("Advertiser Exception--"+e);
			    	    e.printStackTrace();
			    	}viewFlipper = (ViewFlipper) findViewById(R.id.flip);
			    	
	              // The second pass turns each advertisement whose file name ends in png or gif
	              // (any case) into a full-size ImageView tagged with its index. Other formats get
	              // no view, so flipper positions and list indexes can differ, which is why clicks
	              // read the tag.
	              if(VedicConfigUrl.getAdvertisementsListStore().size()!=0){ 
			    	advertisementSeparatorDisplay=(TextView)findViewById(R.id.line);
			    	
			  		 advertisementSeparatorDisplay.setVisibility(View.VISIBLE);
			    	  for(advertisementAllDataListLoop01 = 0;advertisementAllDataListLoop01 < VedicConfigUrl.getAdvertisementsListStore().size();advertisementAllDataListLoop01++){
			    	  fileNameStore = advertisementFileNameListStore.get(advertisementAllDataListLoop01);
			    	final String fileNameFormatStore01 = "\\.";
			    	//splits the name of file and removes .format extension and identifies the format of the file and the file name.
			    	fileNameFormatStore = fileNameStore.split(fileNameFormatStore01);
			     	// The last piece after splitting on literal dots is the extension:
			     	// banner.ad.PNG gives banner, ad and PNG, so PNG. A name without a dot yields
			     	// the whole name.
			     	fileNameExtensionStore =fileNameFormatStore[fileNameFormatStore.length - 1];  
			     	if(fileNameExtensionStore.equalsIgnoreCase("png")||fileNameExtensionStore.equalsIgnoreCase("gif")){
			      try {
			    	  byte[] advertisementImageByteStore = advertisementImageListStore.get(advertisementAllDataListLoop01);
			    	  headerLogoBitmapStore = BitmapFactory.decodeByteArray(advertisementImageByteStore,0,advertisementImageByteStore.length);
			    		ImageView advertisementImageView = new ImageView(context);
			    		advertisementImageView.setImageBitmap(headerLogoBitmapStore);
			    		advertisementImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			    	    	advertisementImageView.setTag(advertisementAllDataListLoop01);
			    	    	viewFlipper.addView(advertisementImageView);//setting each pic in view
			    	    	// The interval is in milliseconds, so each banner shows for five
			    	    	// seconds.
			    	    	viewFlipper.startFlipping();
			    	    	viewFlipper.setFlipInterval(5000);
			      }	
			    catch(Exception e) {
			    e.printStackTrace();
					} }
			    		}viewFlipper.setOnClickListener(new View.OnClickListener() {
			    			
			    			@Override
			    			public void onClick(View v) {
			    		    // Each advertisement view holds its own list index as its tag.
			    		    int	advertisementViewFlipperIdStore = (Integer) viewFlipper.getCurrentView().getTag();
			    		    System.out.println("getDisplayedChild advertisementViewFlipperIdStore -----"+advertisementViewFlipperIdStore);
			    			// The URL and file name at the tagged index are looked up. Only png or
			    			// gif entries start VedicOpenUrl with the URL, and select-all is then
			    			// unchecked as OK does.
			    			String urlSelectedStore = advertisementUrlListStore.get(advertisementViewFlipperIdStore);
			    			System.out.println("---urlSelectedStore ---"+urlSelectedStore);
			    			fileNameStore = advertisementFileNameListStore.get(advertisementViewFlipperIdStore);
			    			final String fileNameFormatStore01 = "\\.";
			    	    	//splits the advertisement image of file and removes .format extension and identifies the format of the file and the file name.
			    	    	fileNameFormatStore = fileNameStore.split(fileNameFormatStore01);
			    	     	fileNameExtensionStore =fileNameFormatStore[fileNameFormatStore.length - 1];
			    			Bundle bundleObject = new Bundle();
			    			bundleObject.putString("urlSelectedStore", urlSelectedStore);
			    			bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
			    			// The enterprise id goes under the key entid here, not enterpriseId.
			    			bundleObject.putInt("entid", enterpriseIdStore);
			    			bundleObject.putString("pageTitle", pageTitle);
			    			bundleObject.putString("entityLevel", entityLevel);
			    			bundleObject.putString("entityLevelId", entityLevelId);
			    			if(fileNameExtensionStore.equalsIgnoreCase("png")||fileNameExtensionStore.equalsIgnoreCase("gif")){
						    bundleObject.putString("urlSelectedStore", urlSelectedStore);
						    Intent intentObject = new Intent(getApplicationContext(),VedicOpenUrl.class);
						    intentObject.putExtras(bundleObject);
						    startActivityForResult(intentObject, 0);
						    allFilterCheckbox.setChecked(false);
			    			} 
			    	           }
			    			
			    		});
			    	   
			      }else{
			    	  // With no advertisements the separator line is removed from the layout.
			    	  advertisementSeparatorDisplay=(TextView)findViewById(R.id.line);
			    	  advertisementSeparatorDisplay.setVisibility(View.GONE);
			      }

		}
		
		
		/**
		 * Adapter over the shared filter list. It keeps one checked flag per position in
		 * filterCheckboxBoolVal and reads the static allFilterCheckboxStatus while binding: 1
		 * forces each bound row checked, 0 forces it unchecked, and -1 uses the item's own checked
		 * state.
		 */
		static class CustomAdptr extends ArrayAdapter<VedicFilterList_ReturnType>{//customlsit adapter
	     /**
	      * Ids gathered while binding and by the row listeners; this is separate from the
	      * activity's list of the same name.
	      */
	     ArrayList<BigDecimal>filterIdListSelected=new ArrayList<BigDecimal>();
	    /**
	     * One flag per row, created in the constructor with every flag equal to the select-all
	     * state, so its size is the list size at construction.
	     */
	    ArrayList<Boolean>filterCheckboxBoolVal=new ArrayList<Boolean>();
    	private Integer filterItemsSelectedCount;
	
     /**
      * Ids appended by row listeners when a row is checked. Nothing in the adapter clears it, and
      * its contents are appended to filterIdListSelected after each row change.
      */
     ArrayList<BigDecimal>filterIdListSelected01=new ArrayList<BigDecimal>();
        /**
         * Shared select-all mode, written by the activity and by the row listeners; it stays -1
         * until select-all is first changed.
         */
        public static int allFilterCheckboxStatus=-1;
        ArrayList<VedicFilterList_ReturnType>filterAllDataList01=new ArrayList<VedicFilterList_ReturnType>();
        TextView filterNameDisplay01;
        CheckBox allFilterCheckbox02,filterCheckbox02;
        Activity context;
        CustomAdptr(Activity context,ArrayList<VedicFilterList_ReturnType> filterAllDataList,CheckBox allFilterCheckbox) {
        // ArrayAdapter keeps the list passed in, not a copy, so entries the activity adds or
        // removes appear in this adapter too.
        super(context,R.layout.vedicfilteritem,filterAllDataList);
        filterCheckboxBoolVal.clear();
        this.context=context;
        this.filterAllDataList01=filterAllDataList;
        allFilterCheckbox02=allFilterCheckbox;
        if(allFilterCheckbox.isChecked()){
         for(int filterAllDataListLoop=0;filterAllDataListLoop<filterAllDataList01.size();filterAllDataListLoop++){
        	filterCheckboxBoolVal.add(filterAllDataListLoop,true);
        } 
        }else{
         for(int filterAllDataListLoop=0;filterAllDataListLoop<filterAllDataList01.size();filterAllDataListLoop++){
        	filterCheckboxBoolVal.add(filterAllDataListLoop,false);
        }
        }
        }
        public View getView(final int position, View convertView, ViewGroup parent) {
        View filterlistItem = convertView;
        final ViewHolder viewHolder;
       // A new row is inflated only when no recycled view is given. Its child views are looked up
       // once and kept in a ViewHolder stored in the row's tag.
       if(filterlistItem == null){
         filterlistItem = context.getLayoutInflater().inflate(R.layout.vedicfilteritem, null);

      viewHolder = new ViewHolder();
     viewHolder.filterNameDisplay = (TextView) filterlistItem.findViewById(R.id.title);
     viewHolder.filterIdDisplay = (TextView) filterlistItem.findViewById(R.id.rid);
     viewHolder.filterImageDisplay =(ImageView) filterlistItem.findViewById(R.id.img);
     viewHolder.filterCheckbox01=(CheckBox) filterlistItem.findViewById(R.id.checkbox);
     filterlistItem.setTag(viewHolder);
       } else {
       viewHolder = (ViewHolder) filterlistItem.getTag();
       }
           ImageView entityIconDisplay = (ImageView)filterlistItem.findViewById(R.id.img);
           try{
            // The filter image text is Base64-decoded into a bitmap on every bind; the bitmap is
            // also kept as the image view's tag.
            String filterImageStringStore = filterAllDataList01.get(position).getFilterImage();
            byte[] filterImageByteStore = Base64.decode(filterImageStringStore);
            Bitmap entityIconBitmapStore = BitmapFactory.decodeByteArray(filterImageByteStore,0,filterImageByteStore.length);
            entityIconDisplay.setImageBitmap(entityIconBitmapStore);
            viewHolder.filterImageDisplay.setTag(entityIconBitmapStore);
           }catch(Exception e){
           e.printStackTrace();
           }
           viewHolder.filterNameDisplay.setText(filterAllDataList01.get(position).getFilterImageName());
           viewHolder.filterIdDisplay.setText(String.valueOf(filterAllDataList01.get(position).getFilterImageId()));
           // Keeps this row's flag in step with its checkbox.
           viewHolder.filterCheckbox01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if(viewHolder.filterCheckbox01.isChecked()){filterCheckboxBoolVal.set(position,true);}
			else if(!viewHolder.filterCheckbox01.isChecked()){filterCheckboxBoolVal.set(position,false);}	
				
			}
		});
           // Restoring the flag calls setChecked, which runs whichever change listener the
           // checkbox holds at that moment.
           viewHolder.filterCheckbox01.setChecked(filterCheckboxBoolVal.get(position));
          
           final VedicFilterList_ReturnType filterAllDataListItem = filterAllDataList01.get(position);
           if (filterAllDataListItem != null)
           {
           // These look up the same title and checkbox views that the holder already holds.
           filterNameDisplay01 = (TextView) filterlistItem.findViewById(R.id.title);
           filterCheckbox02 = (CheckBox) filterlistItem.findViewById(R.id.checkbox);
           if (filterNameDisplay01 != null) {filterNameDisplay01.setText(filterAllDataList01.get(position).getFilterImageName());}
           if(filterCheckbox02 != null){
           // Records the state on the item, then updates select-all. A checked row turns
           // select-all on when every item is now checked or status is already 1; with four
           // filters and three checked, checking the fourth makes the count 4. Otherwise a newly
           // checked row appends its id to filterIdListSelected01. An unchecked row, when status
           // was 1 or no item is checked, unchecks select-all, sets status -1 and clears its flag.
           filterCheckbox02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

          @Override
          public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
           filterAllDataListItem.setChecked(isChecked);
           boolean isAllCheckSelected = mCheckSelectedSize() == filterAllDataList01.size(); 
           if ((isAllCheckSelected && isChecked) || (allFilterCheckboxStatus==1 && isChecked)) {
        	   allFilterCheckbox02.setChecked(true);
        	   allFilterCheckboxStatus=1;
        	   filterCheckboxBoolVal.set(position,true);
             
          } else if(mCheckSelectedSize()!=0 && allFilterCheckboxStatus!=1){
        	  if(mCheckSelectedSize()==0||isChecked){
        		allFilterCheckboxStatus=-1;
        		filterIdListSelected.clear();
        		filterIdListSelected01.add(new BigDecimal(filterAllDataList01.get(position).getFilterImageId()));
        	    }
         }
           else {
        	   allFilterCheckbox02.setChecked(false); 
        	   allFilterCheckboxStatus=-1;
        	   filterCheckboxBoolVal.set(position, false);
          }
           // Every call appends the whole of filterIdListSelected01 to filterIdListSelected.
           if(filterIdListSelected01.size()>0){
           for(BigDecimal filterAllDataListLoop:filterIdListSelected01){
        	   filterIdListSelected.add(filterAllDataListLoop);
           }
           }
           }

          // counts the list items currently marked as checked
          private int mCheckSelectedSize() {
           int filterListCount = 0;

           for (int filterAllDataListLoop = 0; filterAllDataListLoop < filterAllDataList01.size(); filterAllDataListLoop++) {
           VedicFilterList_ReturnType dataModel = filterAllDataList01.get(filterAllDataListLoop);

           if (dataModel.isChecked()) {
            filterListCount++;
           }

           }
           return filterListCount;
          }

          });

           // Binding applies the select-all mode, and these setChecked calls run the row listener
           // attached just above.
           if(allFilterCheckboxStatus==1){filterCheckbox02.setChecked(true);
           filterAllDataListItem.setChecked(true); 
           filterCheckboxBoolVal.set(position, true);
           filterItemsSelectedCount=20;}
           else{
          if(allFilterCheckboxStatus==0){
               filterAllDataList01.get(position).setChecked(false);  
               filterCheckbox02.setChecked(false); 
               filterAllDataListItem.setChecked(false); 
               filterCheckboxBoolVal.set(position, false);
               filterItemsSelectedCount=0; 
               }else{ 
        	   // With status -1 the count is the number of checked items and the row shows its
        	   // item's own state; with status 1 the count is a fixed nonzero value.
        	   filterItemsSelectedCount=0;
              for(int filterCheckboxSelectedListLoop01=0;filterCheckboxSelectedListLoop01<filterAllDataList01.size();filterCheckboxSelectedListLoop01++){
             if(filterAllDataList01.get(filterCheckboxSelectedListLoop01).isChecked()){
            	 filterItemsSelectedCount=filterItemsSelectedCount+1;} }
            	 filterCheckbox02.setChecked(filterAllDataList01.get(position).isChecked()); 
                 filterCheckboxBoolVal.set(position, filterAllDataList01.get(position).isChecked()); }
           }
           // The OK buttons are switched on each bind: any nonzero count shows the enabled one.
           if(filterItemsSelectedCount!=0){
    		   filterOkButtonEnableFormat.setVisibility(View.VISIBLE);
    		   filterOkButtonDisableFormat.setVisibility(View.INVISIBLE);}
    		else{  filterOkButtonEnableFormat.setVisibility(View.INVISIBLE);
    			   filterOkButtonDisableFormat.setVisibility(View.VISIBLE); 	}
           
           }
           }
           // With select-all off, each bind counts the checked flags and appends their ids to
           // filterIdListSelected; allFilterCheckbox here is the activity's static field.
           if(!allFilterCheckbox.isChecked()){
        	   int filterCheckboxSelectedListCount=0;
        	for(int filterCheckboxSelectedListLoop=0;filterCheckboxSelectedListLoop<filterCheckboxBoolVal.size();filterCheckboxSelectedListLoop++){
        		if(filterCheckboxBoolVal.get(filterCheckboxSelectedListLoop)){
        	filterCheckboxSelectedListCount=filterCheckboxSelectedListCount+1;
        	filterIdListSelected.add(new BigDecimal(filterAllDataList01.get(filterCheckboxSelectedListLoop).getFilterImageId()));}
        	}
           }
        return filterlistItem;
        }
	
}

       //ViewHolder class to speed up the loading of items.
       static class ViewHolder{
       /**
        * Child views of one row, cached in the row's tag by getView.
        */
       private ImageView filterImageDisplay;
       private TextView filterNameDisplay,filterIdDisplay;
       CheckBox filterCheckbox01;
       private ViewHolder() {}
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

		@Override
		public void onClick(View v) {
			
		}
	}
