/*
 * Shows a checkable list of filters and passes the chosen filter ids on to the next screen.
 * onCreate reads the caller's extras, fetches the rows once through a SOAP call into the static
 * filterAllDataList, and binds them with CustomAdptr. The select-all checkbox, the row click
 * handler and the adapter's row checkbox listener all edit the selection lists and the static
 * CustomAdptr.allFilterCheckboxStatus. The two OK buttons are swapped to show whether anything is
 * selected. The enabled OK button turns the selection into integer ids and starts a map, areas or
 * sites screen chosen by entityLevel, and a custom menu and a rotating advertisement strip are set
 * up last.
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
import android.view.Menu;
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
 * View.OnClickListener is implemented only for the empty onClick at the end, and the OK button's
 * registration of this activity is replaced by an anonymous listener later in onCreate.
 * CustomMenu.OnMenuItemSelectedListener is served by MenuItemSelectedEvent, which CustomMenu calls
 * when an item is picked.
 */
public class VedicFilterListMainView extends Activity implements View.OnClickListener,CustomMenu.OnMenuItemSelectedListener 
{
	/**
	 * Set to this activity in onCreate and used by advertisers to construct the ImageViews it adds
	 * to the flipper.
	 */
	Context context;
	
    public TextView pageTitleDisplay,aboutTitle;
    public TextView advertisementSeparatorDisplay;
 	
	private ViewFlipper viewFlipper;
    
	private Bitmap entityIconBitmapStore;
	
	/**
	 * Ids matched in MenuItemSelectedEvent; loadMenuItems builds items with the first, second and
	 * fourth of these ids.
	 */
	public static final int menuItem01	= Menu.FIRST;
    public static final int menuItem02	= Menu.FIRST+1;
    public static final int menuItem03	= Menu.FIRST+2;
    public static final int menuItem04	= Menu.FIRST+3;
    
    private CustomMenu customMenu;

    /**
     * Static so the static nested CustomAdptr can read and change it. onCreate binds both fields
     * to the same R.id.radioselectall view, so they always refer to one checkbox.
     */
    private static CheckBox allFilterCheckbox,allFilterCheckbox01;

    /**
     * Two buttons share one place on screen: the code keeps exactly one of them visible, the
     * enabled one when a selection exists and the gray one when it does not. They are static so
     * CustomAdptr.getView can switch them as rows are drawn.
     */
    private static Button filterOkButtonEnableFormat,filterOkButtonDisableFormat;
    
    String fileNameExtensionStore,fileNameStore;

    /**
     * Copy of filterIdList made by the OK handler; each branch converts it into the Integer list
     * that goes into the outgoing bundle.
     */
    private ArrayList<BigDecimal> filterRowIdListSelected = new ArrayList<BigDecimal>();
    
    /**
     * Working selection of filter ids as BigDecimal values, edited by the select-all listener and
     * the row click handler and read by the OK handler.
     */
    private ArrayList<BigDecimal> filterIdListSelected = new ArrayList<BigDecimal>();
    /**
     * Ids the user unchecked while select-all was on; the row click handler subtracts them from
     * the full id set.
     */
    private ArrayList<BigDecimal> allFilterIdList = new ArrayList<BigDecimal>();
    
   /**
    * Result list the OK handler builds from filterIdListSelected before copying it into
    * filterRowIdListSelected.
    */
   private ArrayList<BigDecimal> filterIdList = new ArrayList<BigDecimal>();
 
   private VedicConfigUrl configUrl = new VedicConfigUrl();
    
    /**
     * enterpriseIdStore01 comes from the config and is sent as the SOAP request argument, while
     * enterpriseIdStore is read from the intent extras and forwarded to later screens. The two
     * loop fields are the counters used by advertisers.
     */
    int enterpriseIdStore01=configUrl.getEnterpriseId(),advertisementAllDataListLoop,advertisementAllDataListLoop01;
    
    /**
     * entityLevelStore and entityLevelIdStore keep the values read from the intent, while
     * entityLevel and entityLevelId can be overwritten by the OK handler; the menu actions and
     * most OK branches send the Store copies.
     */
    private String siteNameStore,areaDescription,entityLevelStore,pageTitle,
    entityLevel, entityLevelId,entityLevelIdStore,headerLogoStringStore=null,appNameStore,regionDescriptionStore,customBackButtonDataStore;
    
    /**
     * Config prompts read when the activity is constructed.
     */
    String menuItem03Prompt=configUrl.getMenu_Button03_Prompt(),areasPromptStore=configUrl.getAreas_Prompt(),sitesPromptStore=configUrl.getSites_Prompt();
    
    private Bitmap headerLogoBitmapStore;
    
    private String[] fileNameFormatStore;
    
    private int areaId,enterpriseIdStore,regionId,regionId01;
    
    /**
     * The request body element is METHOD_NAME01 in NAMESPACE, and SOAP_ACTION is passed along with
     * the envelope when the call is made.
     */
    private static final String SOAP_ACTION = "MapAppWebServices", METHOD_NAME01 = "vedicFilterList",
    NAMESPACE = "http://tourindia.com/";

    /**
     * Service endpoint from the config, used to construct the HTTP transport in onCreate.
     */
    private final String url = configUrl.getUrl();
   
    /**
     * Checkbox of the row last clicked, looked up inside that row's view by the item click
     * handler.
     */
    CheckBox filterCheckbox;

    /**
     * Static, so it is shared by every instance of this activity and by CustomAdptr; onCreate
     * clears it before refilling it from the service.
     */
    private static ArrayList<VedicFilterList_ReturnType> filterAllDataList= new ArrayList<VedicFilterList_ReturnType>();

    private ListView filterListView;

    /**
     * Adapter drawing filterAllDataList; the select-all listener calls notifyDataSetChanged on it
     * so each row re-applies the select-all state.
     */
    public  CustomAdptr customAdapter;
	
	MediaPlayer mediaPlayer;

    /**
     * booleanVal01 is set true whenever the select-all checkbox changes. The OK handler declares a
     * local booleanVal that hides this static field inside its loop.
     */
    public static  boolean booleanVal = true,booleanVal01=false;

    /**
     * Integer form of the selected ids, put into the outgoing bundle under "filterIdListSelected"
     * and, in most branches, "selectedfilterids".
     */
    ArrayList<Integer> filterCheckboxSelectedList = new ArrayList<Integer>();
   
    /**
     * The four advertisement lists are filled by advertisers in the order of
     * VedicConfigUrl.getAdvertisementsListStore(), and the flipper's click handler looks them up
     * by the index stored in each view's tag.
     */
    private ArrayList<String> advertisementUrlListStore = new ArrayList<String>();
    
    private ArrayList<String> advertisementIdListStore = new ArrayList<String>();   
    
	private ArrayList<String> advertisementFileNameListStore = new ArrayList<String>();
	
	private ArrayList<byte[]> advertisementImageListStore = new ArrayList<byte[]>();

    String urlSelectedStore;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        // requestWindowFeature has to run before setContentView, which is why the custom title is
        // requested first; Android rejects a feature request after content is set.
        super.onCreate(savedInstanceState);
        
        requestWindowFeature( Window.FEATURE_CUSTOM_TITLE );
        
        setContentView(R.layout.vedicfilterlist);
        
        // Installs the navigation title layout that holds R.id.title, R.id.title1 and
        // R.id.navigationlogoid, so those lookups work only after this call.
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vedicnavigation);
        
        context = this; 
		        
        pageTitleDisplay=(TextView)findViewById(R.id.title);
		
        aboutTitle = (TextView)findViewById(R.id.title1);
        
		ImageView entityIconDisplay=(ImageView)findViewById(R.id.navigationlogoid);
		
		   // Select-all starts checked, and this happens before its change listener is attached,
		   // so no listener runs and the selection lists stay empty until the user changes
		   // something. CustomAdptr's constructor reads this state to mark every row checked.
		   allFilterCheckbox=(CheckBox)findViewById(R.id.radioselectall);
		   
		   allFilterCheckbox.setChecked(true);
		   
		   allFilterCheckbox01=(CheckBox)findViewById(R.id.radioselectall);
		
		filterOkButtonEnableFormat =(Button)findViewById(R.id.okbutton);
		
		// This registration is replaced further down by the anonymous OK listener, so the
		// activity's own onClick is not what runs on an OK press.
		filterOkButtonEnableFormat.setOnClickListener(this);
		
		filterOkButtonDisableFormat =(Button)findViewById(R.id.okbuttongray);
		
		filterListView=(ListView)findViewById(R.id.listm);
        
        // Without extras every field keeps its default value. Bundle.getInt returns 0 for a
        // missing key, so absent ids arrive as 0.
        Bundle bundleObject=this.getIntent().getExtras();
        if(bundleObject!=null)
        {
        	enterpriseIdStore=bundleObject.getInt("enterpriseId");
            
            headerLogoStringStore=bundleObject.getString("headerLogoStringStore");
            
            entityLevel=bundleObject.getString("entityLevel");
            entityLevelStore=entityLevel;
            
            entityLevelId=bundleObject.getString("entityLevelId");
            entityLevelIdStore=entityLevelId;
            
            pageTitle=bundleObject.getString("pageTitle");
            
            appNameStore=bundleObject.getString("appNameStore");
            
            siteNameStore=bundleObject.getString("siteNameStore");
            
            customBackButtonDataStore=bundleObject.getString("customBackButtonDataStore");
        	
        	// The ENTERPRISES branch reads the same two keys again, so the values stay as read
        	// above.
        	if(entityLevel.equals("ENTERPRISES"))
            {
                enterpriseIdStore=bundleObject.getInt("enterpriseId");

                entityLevel=bundleObject.getString("entityLevel");
            }
        	
        	//For Areas
            if(entityLevel.equals("AREAS"))
            {
            	try
            	{
            		regionId=bundleObject.getInt("regionId");
            		
            		regionDescriptionStore=bundleObject.getString("regionDescription");
            	}
            	catch(Exception e)
            	{
            		e.printStackTrace();
            	}
            }
            //For Sites
            else if(entityLevel.equals("SITES"))
            {
            	try
            	{
            		areaId=bundleObject.getInt("areaId");
            		
            		pageTitle=bundleObject.getString("pageTitle");
            		
            		areaDescription=bundleObject.getString("areaDescription");
            		
            		regionId01=bundleObject.getInt("regionId");
            	}
            	catch(Exception e)
            	{
            		e.printStackTrace();
            	}
            }
            else if (entityLevel.equals("SITES1"))
            {
            	try
            	{
            		areaId=bundleObject.getInt("areaId");
            		
            		pageTitle=bundleObject.getString("pageTitle");
            	}
	            catch(Exception e)
	            {
	            	e.printStackTrace();
	            }
            }
        	
            // Read again after the level branches, so the title shown is always the "pageTitle"
            // extra whatever level was given.
            pageTitle=bundleObject.getString("pageTitle");
        }
        
        // The title1 view in the custom title bar opens the about screen.
        aboutTitle.setOnClickListener(new View.OnClickListener() 
        {
			
			@Override
			public void onClick(View v) 
			{
				Intent intentObject = new Intent(getApplicationContext(), VedicAbout.class);
                
                startActivity(intentObject);
			}
		});
               
        /****getting filterallDataList *****/
        try 
    	{
        	// Cleared first because the list is static; if the call fails, the list stays empty
        	// instead of holding rows left by an earlier instance.
        	filterAllDataList.clear();

    		// calling webServices to get filterallDataList
    		SoapObject soapRequestObjectFilter = new SoapObject(NAMESPACE, METHOD_NAME01);

    		// using Enterprise Id
    		soapRequestObjectFilter.addProperty("arg0", enterpriseIdStore01);
    		
    		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

    		soapEnvelope.setOutputSoapObject(soapRequestObjectFilter);
    		
    		 HttpTransportSE androidHttpTransport = new HttpTransportSE(url);

    		 // The ksoap2 debug flag makes the transport keep dumps of the request and response it
    		 // exchanges.
    		 androidHttpTransport.debug = true;
    		 
    		 // The call is made synchronously inside onCreate, and the reply is then read from the
    		 // envelope's bodyIn.
    		 VedicConfigUrl.call(androidHttpTransport, SOAP_ACTION, soapEnvelope);

    		// Each property of the reply is expected to be a SoapObject carrying filterImageId,
    		// filterImageName and filterImage. If one cannot be read, for example an id that
    		// Integer.parseInt rejects, the catch ends the loop and keeps the rows already added.
    		SoapObject response =(SoapObject)soapEnvelope.bodyIn;

			filterAllDataList.clear();

			for(int filterPropertyLoop=0;filterPropertyLoop<response.getPropertyCount();filterPropertyLoop++) 
			{
				SoapObject filterSoap=(SoapObject)response.getProperty(filterPropertyLoop);
				
				VedicFilterList_ReturnType filterAllDataListObject=new VedicFilterList_ReturnType();
				
				filterAllDataListObject.setFilterImageId(Integer.parseInt(filterSoap.getProperty("filterImageId").toString()));
				
				filterAllDataListObject.setFilterImageName(filterSoap.getProperty("filterImageName").toString());
				
				// The image stays as Base64 text here and is decoded into a bitmap each time
				// getView draws the row.
				filterAllDataListObject.setFilterImage(filterSoap.getProperty("filterImage").toString());
				
				filterAllDataList.add(filterAllDataListObject);
			}
		} 
    	catch (Exception e) 
    	{
			e.printStackTrace();
		}
        
        try
        {
        	// If decoding fails, entityIconBitmapStore keeps its previous value, which is null on
        	// first creation, and that value is what the title icon gets.
        	byte[] headerLogoByteStore = Base64.decode(headerLogoStringStore);
	        
	        entityIconBitmapStore = BitmapFactory.decodeByteArray(headerLogoByteStore, 0, headerLogoByteStore.length);
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        
        pageTitleDisplay.setText(pageTitle);
		
		entityIconDisplay.setImageBitmap(entityIconBitmapStore);
		
		// The gray button stays shown until a selection exists.
		filterOkButtonEnableFormat.setVisibility(View.INVISIBLE);
		filterOkButtonDisableFormat.setVisibility(View.VISIBLE);

		try 
		{
			// The adapter is created after the select-all checkbox was set checked, because its
			// constructor copies that state into one Boolean per row.
			filterRowIdListSelected.clear();
         
            customAdapter=new CustomAdptr(VedicFilterListMainView.this,filterAllDataList,allFilterCheckbox);
            
            filterListView.setAdapter(customAdapter); 
          
          // Lets focusable children inside the rows, such as the checkboxes, take focus.
          filterListView.setItemsCanFocus(true);
          
          // Switching select-all sets CustomAdptr.allFilterCheckboxStatus to 1 or 0 and redraws
          // the list, so getView then checks or clears every row. Checking it also fills both id
          // lists with every row's id: rows with ids 4, 7 and 9 give [4, 7, 9] in each. Unchecking
          // it empties all three id lists.
          allFilterCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
          {
  			
  			@Override
  			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  			{
  				booleanVal01=true;

  				if(allFilterCheckbox.isChecked())
          		{
  	          		filterOkButtonEnableFormat.setVisibility(View.VISIBLE);
  	          		
  	          		filterOkButtonDisableFormat.setVisibility(View.INVISIBLE);
  	          		
  	          		CustomAdptr.allFilterCheckboxStatus=1;
  	          		
  	          		customAdapter.notifyDataSetChanged();
  	          		
  	          		filterRowIdListSelected.clear();
                      
  	          		allFilterIdList.clear();
                      
  	          		filterIdListSelected.clear();
                    
  	          		for(int filterCheckboxSelectedListLoop=0;filterCheckboxSelectedListLoop<filterAllDataList.size();filterCheckboxSelectedListLoop++)
  					{
  	          			// Both lists receive the full set of ids in list order, and any earlier
  	          			// exclusions in allFilterIdList were cleared just above.
  	          			filterIdListSelected.add(new BigDecimal(filterAllDataList.get(filterCheckboxSelectedListLoop).getFilterImageId()));
  	          			
  	          			filterRowIdListSelected.add(new BigDecimal(filterAllDataList.get(filterCheckboxSelectedListLoop).getFilterImageId()));
					}
          		}
          		else
          		{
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
	        
          // Handles a tap on the whole row. Toggling the row checkbox here also runs the checkbox
          // listener that getView installed, which can itself change select-all and the adapter
          // state before the code below runs.
          filterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent,View view, int position, long id) 
				{
					
					try
					{
						filterCheckbox=(CheckBox)view.findViewById(R.id.checkbox);						
					
						// Read before the toggle, which turns select-all off through the row's listener.
						boolean allFilterCheckboxChecked=allFilterCheckbox.isChecked();
					
						// Flips the row checkbox so a tap anywhere on the row works like a tap on
						// the box.
						if(filterCheckbox.isChecked()==true)
			        	{
				        	filterCheckbox.setChecked(false);
			        	}
			        	else if(filterCheckbox.isChecked()==false)
			        	{
			        		filterCheckbox.setChecked(true);
			        	}
						
						// The id comes from the row's R.id.rid text, which getView fills with
						// filterImageId. A BigDecimal made from "7" equals one made from the int
						// 7, because both have scale 0, so remove and removeAll find matching
						// entries.
						TextView filterIdDisplay01=(TextView)view.findViewById(R.id.rid);
						
						String filterIdStore=filterIdDisplay01.getText().toString();
						
						// Select-all was off: the tapped id is added or removed by value. When the
						// list size reaches the row count, select-all is turned on, which runs its
						// listener and refills the lists with every id. With three rows and [4, 7]
						// selected, checking 9 gives size 3 and turns it on.
						if(allFilterCheckboxChecked==false)
						{
							 filterRowIdListSelected.clear();
		                      
		               		if(filterCheckbox.isChecked()==true)
		           			{
		               			filterIdListSelected.add(new BigDecimal(filterIdStore));
		           			}
		               		else
		           			{
		           				filterIdListSelected.remove(new BigDecimal(filterIdStore));
		           			}
		               		
		               		if(filterIdListSelected.size()==filterAllDataList.size())
		  					{
		               			allFilterCheckbox01.setChecked(true);
		  					}
		               	}	
		               	else
		               	{	          				
		          			if(allFilterCheckboxChecked)
		          			{
			    				// Select-all was on: the selection is rebuilt from every row and
			    				// the tapped id is then recorded in or dropped from
			    				// allFilterIdList.
			    				filterIdListSelected.clear();
		                    
			    				filterRowIdListSelected.clear();
			                      
			    				for(VedicFilterList_ReturnType filterAllDataListLoop:filterAllDataList)
			    				{
			    					filterIdListSelected.add(new BigDecimal(filterAllDataListLoop.getFilterImageId()));
			    				}
			    				
			    				if(filterCheckbox.isChecked()==false)
				           		{
				    				allFilterIdList.add(new BigDecimal(filterIdStore));
				           		}
				           		else
				           		{
				           			allFilterIdList.remove(new BigDecimal(filterIdStore));
				           		}
			    				
			    				// keep only the filters that have not been unchecked
			    				filterIdListSelected.removeAll(allFilterIdList);
			    				
			               		// With rows 4, 7 and 9 and allFilterIdList holding 7, the
			               		// selection becomes [4, 9]; its size 2 is below 3, so select-all
			               		// is cleared, which runs its listener.
			               		if(filterIdListSelected.size()<filterAllDataList.size())
			  					{
			               			allFilterCheckbox01.setChecked(false);
			  					}	
				    			else if(filterIdListSelected.size()==filterAllDataList.size())
				  				{
				    				allFilterCheckbox01.setChecked(true);
				  				}		           		
		          			}
		          			
		             	}
		               	
		               	// Only the size of the activity's selection decides which OK button is
		               	// shown after a tap.
		               	if(filterIdListSelected.size()!=0)
			    		{
			    			filterOkButtonEnableFormat.setVisibility(View.VISIBLE);
			          		
			          		filterOkButtonDisableFormat.setVisibility(View.INVISIBLE);
			    		}
			    		else
			    		{
			    			filterOkButtonEnableFormat.setVisibility(View.INVISIBLE);
			          		
			          		filterOkButtonDisableFormat.setVisibility(View.VISIBLE);
			    		}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			});

          // Builds the outgoing id list and starts the next screen for the current level. For each
          // entry of filterIdListSelected an inner scan skips the entry's own index and ends with
          // booleanVal true when it runs past the end or the last entry it compared is a different
          // object; entries ending true are copied into filterIdList.
          filterOkButtonEnableFormat.setOnClickListener(new View.OnClickListener() 
          {
			
			@Override
			public void onClick(View v) 
			{
				filterIdList.clear();
				
				for(int filterCheckboxSelectedListLoop=0;filterCheckboxSelectedListLoop<filterIdListSelected.size();filterCheckboxSelectedListLoop++)
				{
					boolean booleanVal=false;

					for(int filterIdListLoop=0;filterIdListLoop<filterIdListSelected.size();filterIdListLoop++)
					{
						if(filterCheckboxSelectedListLoop==filterIdListLoop)
						{
							filterIdListLoop=filterIdListLoop+1;
						}
						
						if(filterIdListLoop==filterIdListSelected.size())
						{
							booleanVal=true;
							
							break;
						}
						else if(filterIdListSelected.get(filterCheckboxSelectedListLoop)!=filterIdListSelected.get(filterIdListLoop))
						{
							booleanVal=true;
						}
						else
						{
							booleanVal=false;
						}
					}

        			if(booleanVal)
	  				{
        				filterIdList.add(filterIdListSelected.get(filterCheckboxSelectedListLoop));
	  				}
				}

				// filterRowIdListSelected is rebuilt from the result so every branch below
				// converts the same ids.
				filterRowIdListSelected.clear();
                
          		for(BigDecimal filterIdListLoop:filterIdList)
  				{	
          			filterRowIdListSelected.add(filterIdListLoop);
  				}
          		
				// With select-all checked, the Integer list is refilled only when
				// filterRowIdListSelected has entries. After each intent is started, select-all is
				// unchecked, which runs its listener and empties the activity's selection lists.
				if(allFilterCheckbox.isChecked())
				{
					// ENTERPRISES goes to the map view; entityLevelId is set from
					// enterpriseIdStore and sent with both id list keys and the back button text
					// under "enterpriseNamestore".
					if(entityLevel.equalsIgnoreCase("ENTERPRISES"))
		            {
		                Bundle bundleObject = new Bundle();
		                 
		                bundleObject.putString("filterStatus","AFTERFILTER");
		                 
		                entityLevel="ENTERPRISES";

		                bundleObject.putString("entityLevel", entityLevel);
		                
		                entityLevelId=String.valueOf(enterpriseIdStore);
		                
		                bundleObject.putString("entityLevelId", entityLevelId);
		                
		                bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
		                 
		                bundleObject.putInt("enterpriseId", enterpriseIdStore);
		                
		                bundleObject.putString("pageTitle", pageTitle);
		                
		                if(filterRowIdListSelected.size()>0)
                        {
                        	filterCheckboxSelectedList.clear();

                            for(BigDecimal filterIdListLoop:filterRowIdListSelected)
                            {
                            	filterCheckboxSelectedList.add(filterIdListLoop.intValue());
                            }	
                        }
                        
                        bundleObject.putIntegerArrayList("selectedfilterids", filterCheckboxSelectedList);
                        
                        bundleObject.putIntegerArrayList("filterIdListSelected", filterCheckboxSelectedList);
                        
                        bundleObject.putString("enterpriseNamestore",customBackButtonDataStore);
		                
		                Intent intentObject = new Intent(getApplicationContext(), VedicMapsView.class);
		                intentObject.putExtras(bundleObject);
		                startActivityForResult(intentObject, 0);
		                
		                allFilterCheckbox.setChecked(false);
		            }
					else if(entityLevel.equalsIgnoreCase("AREAS"))
		            {
		            	Bundle bundleObject = new Bundle();
		            	
		            	bundleObject.putString("filterStatus","AFTERFILTER");
		            	
		            	entityLevel="AREAS";

	                	bundleObject.putString("entityLevel", entityLevel);

	                	bundleObject.putString("headerLogoStringStore", headerLogoStringStore);

	                	bundleObject.putInt("enterpriseId", enterpriseIdStore);
	                	
	                	bundleObject.putInt("regionId", regionId);
	                	
		                entityLevelId=String.valueOf(regionId);
		                
		                bundleObject.putString("entityLevelId", entityLevelIdStore);
		                
		                bundleObject.putString("regionDescription", regionDescriptionStore);
		                
		                bundleObject.putString("pageTitle", pageTitle);
		                
		                if(filterRowIdListSelected.size()>0)
                        {
                        	filterCheckboxSelectedList.clear();

                            for(BigDecimal filterIdListLoop:filterRowIdListSelected)
                            {
                            	filterCheckboxSelectedList.add(filterIdListLoop.intValue());
                            }	
                        }
                        
		                bundleObject.putIntegerArrayList("filterIdListSelected", filterCheckboxSelectedList);
                        
                        bundleObject.putString("customBackButtonDataStore",customBackButtonDataStore);
	                	
	                	Intent intentObject = new Intent(getApplicationContext(), VedicAreasList.class);
		                intentObject.putExtras(bundleObject);
		                startActivityForResult(intentObject, 0);
		                
		                allFilterCheckbox.setChecked(false);
		            }
		            else if(entityLevel.equalsIgnoreCase("SITES"))
		            {
		            	Bundle bundleObject = new Bundle();
			        	 
		            	entityLevel="SITES";
		            	bundleObject.putString("filterStatus","AFTERFILTER");
		            	
	                	bundleObject.putString("entityLevel", entityLevel);

	                	bundleObject.putInt("enterpriseId", enterpriseIdStore);

		                bundleObject.putString("headerLogoStringStore", headerLogoStringStore);

		                bundleObject.putInt("areaId", areaId);
		                
		                entityLevelId=String.valueOf(areaId);
		                
		                bundleObject.putString("entityLevelId", entityLevelIdStore);
		                
		                bundleObject.putString("pageTitle", pageTitle);
		                
		                bundleObject.putString("areaDescription", areaDescription);
		                
		                bundleObject.putString("appNameStore", appNameStore);
			             
			            bundleObject.putString("siteNameStore", siteNameStore);
		                
		                if(filterRowIdListSelected.size()>0)
                        {
                        	filterCheckboxSelectedList.clear();

                            for(BigDecimal filterIdListLoop:filterRowIdListSelected)
                            {
                            	filterCheckboxSelectedList.add(filterIdListLoop.intValue());
                            }	
                        }
	                          
		                bundleObject.putInt("regionId", regionId01);
		                
		                bundleObject.putIntegerArrayList("filterIdListSelected", filterCheckboxSelectedList);
		                
		                bundleObject.putString("customBackButtonDataStore",customBackButtonDataStore);
	                	
	                	Intent intentObject = new Intent(getApplicationContext(), VedicSitesList.class);
		                intentObject.putExtras(bundleObject);
		                startActivityForResult(intentObject, 0);
		                
		                allFilterCheckbox.setChecked(false);
		            }
		            else if (entityLevel.equalsIgnoreCase("SITES1"))
		            {
		            	Bundle bundleObject = new Bundle();
			        	 
		            	entityLevel="SITES";
		            	bundleObject.putString("filterStatus","AFTERFILTER");
		            	
	                	bundleObject.putString("entityLevel", entityLevel);

	                	bundleObject.putInt("enterpriseId", enterpriseIdStore);

		                bundleObject.putString("headerLogoStringStore", headerLogoStringStore);

		                bundleObject.putInt("areaId", areaId);
		                
		                entityLevelId=String.valueOf(areaId);
		                
		                bundleObject.putString("entityLevelId", entityLevelIdStore);
		                
		                bundleObject.putString("pageTitle", pageTitle);
		                
		                bundleObject.putString("areaDescription", pageTitle);
		                
		                bundleObject.putString("appNameStore", appNameStore);
		                
		                bundleObject.putString("siteNameStore", siteNameStore);
		                
		                if(filterRowIdListSelected.size()>0)
                        {
                        	filterCheckboxSelectedList.clear();
                            for(BigDecimal filterIdListLoop:filterRowIdListSelected)
                            {
                            	filterCheckboxSelectedList.add(filterIdListLoop.intValue());
                            }	
                        }
                        
                        bundleObject.putIntegerArrayList("filterIdListSelected", filterCheckboxSelectedList);
                        
                        bundleObject.putIntegerArrayList("selectedfilterids", filterCheckboxSelectedList);
                        
                        bundleObject.putString("customBackButtonDataStore",customBackButtonDataStore);
	                	
	                	Intent intentObject = new Intent(getApplicationContext(), VedicSitesList.class);
		                intentObject.putExtras(bundleObject);
		                startActivityForResult(intentObject, 0);
		                
		                allFilterCheckbox.setChecked(false);
		            }
				}
				else
				{
					// Without select-all the Integer list is emptied first, so each branch sends
					// only the ids converted on this press.
					filterCheckboxSelectedList.clear();
					
					// AREAS sends both the area and the region, and sets the entityLevelId field
					// twice; only the region value remains afterwards.
					if(entityLevel.equalsIgnoreCase("AREAS"))
		            {
		            	Intent intentObject = new Intent(getApplicationContext(), VedicAreasList.class);
		            	Bundle bundleObject = new Bundle();
		            	
		            	bundleObject.putString("filterStatus","AFTERFILTER");
		            	
		            	bundleObject.putString("entityLevel", entityLevel);
		            	
		            	bundleObject.putInt("enterpriseId", enterpriseIdStore);
						
						bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
						
						bundleObject.putInt("areaId", areaId);
						
						entityLevelId=String.valueOf(areaId);
		                
		                bundleObject.putString("entityLevelId", entityLevelIdStore);
		                
		                bundleObject.putString("pageTitle", pageTitle);
		                
		                bundleObject.putString("areaDescription", areaDescription);	
						
		                bundleObject.putInt("regionId", regionId);
						
						entityLevelId=String.valueOf(regionId);
		                
		                bundleObject.putString("regionDescription", regionDescriptionStore);
						
		                if(filterRowIdListSelected.size()>0)
                        {
                        	filterCheckboxSelectedList.clear();

                            for(BigDecimal filterIdListLoop:filterRowIdListSelected)
                            {
                            	filterCheckboxSelectedList.add(filterIdListLoop.intValue());
                            }	
                        }
                        
                        System.out.println("Selection....."+filterCheckboxSelectedList.size());

                        bundleObject.putIntegerArrayList("selectedfilterids", filterCheckboxSelectedList);
                        
		                bundleObject.putIntegerArrayList("filterIdListSelected", filterCheckboxSelectedList);
                        
                        bundleObject.putString("customBackButtonDataStore",customBackButtonDataStore);
                		
						intentObject.putExtras(bundleObject);
						
						 startActivityForResult(intentObject, 0);
		                
		                allFilterCheckbox.setChecked(false);
		            }
		            else if(entityLevel.equalsIgnoreCase("SITES"))
		            {
                		Intent intentObject = new Intent(getApplicationContext(), VedicSitesList.class);
                		Bundle bundleObject = new Bundle();
                		
		            	bundleObject.putString("filterStatus","AFTERFILTER");
                		
                		bundleObject.putString("entityLevel", entityLevel);
						
						bundleObject.putInt("enterpriseId", enterpriseIdStore);
						
						bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
						
						bundleObject.putInt("areaId", areaId);
						
						entityLevelId=String.valueOf(areaId);
		                
		                bundleObject.putString("entityLevelId", entityLevelIdStore);
		                
		                bundleObject.putString("pageTitle", pageTitle);
		                
		                bundleObject.putString("areaDescription", areaDescription);	
						
		                bundleObject.putInt("regionId", regionId01);
		                
		                if(filterRowIdListSelected.size()>0)
                        {
                        	filterCheckboxSelectedList.clear();

                            for(BigDecimal filterIdListLoop:filterRowIdListSelected)
                            {
                            	filterCheckboxSelectedList.add(filterIdListLoop.intValue());
                            }	
                        }
		                
		                bundleObject.putString("appNameStore", appNameStore);
		                
		                bundleObject.putString("siteNameStore", siteNameStore);
		                
		                bundleObject.putIntegerArrayList("selectedfilterids", filterCheckboxSelectedList);
		                
                        bundleObject.putIntegerArrayList("filterIdListSelected", filterCheckboxSelectedList);
                        
		                bundleObject.putString("customBackButtonDataStore",customBackButtonDataStore);
                		
						intentObject.putExtras(bundleObject);
						
                		startActivity(intentObject);
                		
                		allFilterCheckbox.setChecked(false);
		            }
		            else if(entityLevel.equalsIgnoreCase("ENTERPRISES"))
		            {
                		Bundle bundleObject = new Bundle();
                        
                        bundleObject.putString("filterStatus","AFTERFILTER");
                        
                        bundleObject.putString("entityLevel","ENTERPRISES");
                        
                        entityLevelId=String.valueOf(enterpriseIdStore);
                        
                        bundleObject.putString("entityLevelId", entityLevelId);
                        
                        bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
                        
                        bundleObject.putInt("enterpriseId", enterpriseIdStore);
                        
                        bundleObject.putString("pageTitle", pageTitle);
                        
                        for(BigDecimal filterIdListLoop:filterRowIdListSelected)
                        {
                        	filterCheckboxSelectedList.add(filterIdListLoop.intValue());
                        }
                        
                        bundleObject.putIntegerArrayList("filterIdListSelected", filterCheckboxSelectedList);
                        
                        Intent intentObject = new Intent(getApplicationContext(), VedicMapsView.class);  
                        
                        intentObject.putExtras(bundleObject);  
                        
                        startActivityForResult(intentObject, 0);
                        
                        allFilterCheckbox.setChecked(false);
		            }
		            else if(entityLevel.equalsIgnoreCase("SITES1"))
		            {
		            	Bundle bundleObject = new Bundle(); 
		            	
		            	bundleObject.putString("filterStatus","AFTERFILTER");
                		
                		bundleObject.putString("entityLevel", "SITES");
						
						bundleObject.putInt("enterpriseId", enterpriseIdStore);
						
						bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
						
						bundleObject.putInt("areaId", areaId);
						
						entityLevelId=String.valueOf(areaId);
		                
		                bundleObject.putString("entityLevelId", entityLevelIdStore);
		                
		                bundleObject.putString("pageTitle", pageTitle);
		                
		                bundleObject.putString("areaDescription", pageTitle);
		                
		                if(filterRowIdListSelected.size()>0)
                        {
                        	filterCheckboxSelectedList.clear();

                            for(BigDecimal filterIdListLoop:filterRowIdListSelected)
                            {
                            	filterCheckboxSelectedList.add(filterIdListLoop.intValue());
                            }	
                        }
		                
		                bundleObject.putString("appNameStore", appNameStore);
		                
		                bundleObject.putString("siteNameStore", siteNameStore);
		                
		                bundleObject.putIntegerArrayList("selectedfilterids", filterCheckboxSelectedList);
		                
                        bundleObject.putIntegerArrayList("filterIdListSelected", filterCheckboxSelectedList);
                        
		                bundleObject.putString("customBackButtonDataStore",customBackButtonDataStore);
		                
		                Intent intentObject = new Intent(getApplicationContext(), VedicSitesList.class);
                		
						intentObject.putExtras(bundleObject);
						
                		startActivity(intentObject);
                		
                		allFilterCheckbox.setChecked(false);
		            }
				}
			}

			
		});
          
          /****************menu button***************************/
          customMenumethod();
          
          // Advertisements are set up only when the config holds some; a failure there is caught
          // so the filter list stays usable.
          try
          {
        	if(VedicConfigUrl.getAdvertisementsListStore().size()>0)
          	{
            	advertisers();
          	}
          }
          catch(Exception e)
          {
        	  e.printStackTrace();
          }
          
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
        
    }
         
	/****************menu button***************************/
    public void customMenumethod() 
    {
    	/**
    	  ...Create the CustomMenu class instance and pass in the Initializing Activity,
    	  ...the OnMenuItemSelectedListener that will capture events from the menu,
    	  ...and the layout inflater.
    	  **/
    	  
    	  try 
    	  {
			// The activity is passed both as the host and as the listener that receives item
			// selections through MenuItemSelectedEvent.
			customMenu = new CustomMenu(this, this, getLayoutInflater());
			
			//...Set to false if you do not want an item to close the menu when clicked
			
			customMenu.setHideOnSelect(false);
			
			// ...Configure the number of icons per line in portrait and landscape orientation
			
			customMenu.setItemsPerLineInPortraitOrientation(5);
			
			// Five icons per row in portrait and eight in landscape.
			customMenu.setItemsPerLineInLandscapeOrientation(8);
			
			// ...Load the initial menu configuration
			
			loadMenuItems();
			
			// ...Show the menu anchored to a view that can receive keypad events
			
			View customMenuView = findViewById(R.id.any_old_widget);
			// loadMenuItems has to run after the menu is constructed, since it reads
			// customMenu.isShowing; the menu is then shown anchored to R.id.any_old_widget.
			customMenu.show(customMenuView);
		  } 
    	  catch (Exception e) 
		  {
			e.printStackTrace();
		  }
    }
    
    /** 
      ...Shows the custom menu when the menu key is pressed; the back key clears
      ...the select-all checkbox before the default handling.
      **/
     
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
    	// The menu key is consumed by returning true, so it never reaches the default handling.
    	// The back key is passed on after select-all is unchecked, which runs its listener and
    	// empties the selection lists.
    	boolean returnValue;
		
    	  if (keyCode == KeyEvent.KEYCODE_MENU) // Open the menu if the keycode is for the menu
    	  {
    		  doMenu();
    		  returnValue = true;
	      }
    	  else 
    	  {
    		  if(keyCode==KeyEvent.KEYCODE_BACK)
	            {
	            	   allFilterCheckbox.setChecked(false);
	            }
    	      returnValue = super.onKeyDown(keyCode, event);
    	  }

    	  return returnValue;
    }

    /**
     * Builds the Home, Map and More items with ids menuItem01, menuItem02 and menuItem04 in that
     * order.
     */
    private void loadMenuItems() 
    {
    	// ...This array will hold all of the items configurations (CustomMenuItem)
    	ArrayList<CustomMenuItem> menuItemsList = new ArrayList<CustomMenuItem>();

    	// ...The CustomMenuItem class holds all of the relevant parts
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
   
   	CustomMenuItem customMenuItemObject3 = new CustomMenuItem();
    	customMenuItemObject3.setCaption("More");
    	customMenuItemObject3.setImageResourceId(R.drawable.more);
    	customMenuItemObject3.setId(menuItem04);
    	menuItemsList.add(customMenuItemObject3);
    	
    	// Items are loaded only while the menu is hidden. If setMenuItems throws, the exception
    	// message is shown in an alert dialog instead of ending the activity.
    	if (!customMenu.isShowing()) 
    	{
    		// ...Load the configured items unless the menu is currently showing
    	
    		try 
    		{
    			customMenu.setMenuItems(menuItemsList);
    		} 
    		catch (Exception e) 
    		{
    			AlertDialog.Builder alertDialogWindowObject = new AlertDialog.Builder(this);
       		
    			alertDialogWindowObject.setTitle("Egads!");
       		
    			alertDialogWindowObject.setMessage(e.getMessage());
       		
    			alertDialogWindowObject.show();
    		}
    	}
    } // ...end loadMenuItems
    
    /**
     * Shows the same menu again at the same anchor; customMenu must already exist, which
     * customMenumethod ensures during onCreate.
     */
    private void doMenu() 
    {
    	customMenu.show(findViewById(R.id.any_old_widget));
    }

    /** 
     ...This is the call back from the CustomMenu class. Every time a menu item is selected
     ...by the user, this method is fired with the selected CustomMenuItem.
     **/
    @Override
    public void MenuItemSelectedEvent(CustomMenuItem selection) 
    {    	
    	try 
    	{
    		// Home goes to the welcome screen, Map to the map view, the third id to a calendar and
    		// More to the more list. The level arguments are passed along, but the called methods
    		// fill their bundles from the Store fields instead.
    		switch (selection.getId()) 
    		{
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

            	openmore( entityLevel,entityLevelId );
                break;
			}
		} 
    	catch (Exception e) 
    	{
			e.printStackTrace();
		}
    } // ...end menuItemSelectedEvent
    
    /**
     * The config setting "Yes", in any letter case, selects the month calendar; any other value
     * selects the week calendar. Both get the same bundle, marked "BEFOREFILTER" where the OK
     * handler sends "AFTERFILTER".
     */
    private void opencalendar(String entityLevel, String entityLevelId)
    {
        if(configUrl.getCalendar_Type_Default().equalsIgnoreCase("Yes"))
        {
            try 
            {
            	Bundle bundleObject =new Bundle();

                bundleObject.putString("entityLevel",entityLevelStore);

                bundleObject.putString("entityLevelId", entityLevelIdStore);
                
                bundleObject.putString("headerLogoStringStore", headerLogoStringStore);

                bundleObject.putInt("enterpriseId", enterpriseIdStore);

                bundleObject.putString("pageTitle", pageTitle);
                
            	bundleObject.putString("filterStatus","BEFOREFILTER");

				Intent intentObject = new Intent(this,VedicCalendarMonthView.class);
                
				intentObject.putExtras(bundleObject);

				startActivityForResult(intentObject, 0);
			} 
            catch (Exception e) 
            {
				e.printStackTrace();
			}
        }
        else
        {
            try 
            {
                Bundle bundleObject=new Bundle();
                
                bundleObject.putString("entityLevel",entityLevelStore);

                bundleObject.putString("entityLevelId", entityLevelIdStore);
                
                bundleObject.putString("headerLogoStringStore", headerLogoStringStore);

                bundleObject.putInt("enterpriseId", enterpriseIdStore);

                bundleObject.putString("pageTitle", pageTitle);
                
            	bundleObject.putString("filterStatus","BEFOREFILTER");

                Intent intentObject = new Intent(this,VedicCalendarWeekView.class);
                
				intentObject.putExtras(bundleObject);

				startActivityForResult(intentObject, 0);
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
            }
        }
        
    }

    /**
     * Opens the map view without a filter selection. "enterpriseId" is put first as an int and
     * then as a String; the later put replaces the earlier one under the same key, so the map view
     * receives a String.
     */
    private void openmapactivity(String entityLevel, String entityLevelId)
    {
		try 
		{
			Bundle bundleObject=new Bundle();
            
			bundleObject.putString("filterStatus","BEFOREFILTER");
			
            bundleObject.putString("entityLevel", entityLevelStore);

            bundleObject.putString("entityLevelId", entityLevelIdStore);
            
            bundleObject.putString("headerLogoStringStore", headerLogoStringStore);

            bundleObject.putInt("enterpriseId", enterpriseIdStore);

            bundleObject.putString("pageTitle", pageTitle);
            
		 	bundleObject.putString("enterpriseId", String.valueOf(enterpriseIdStore));

		 	bundleObject.putString("enterpriseNamestore",customBackButtonDataStore);

			// "activityIdentifier" tells the map view which screen opened it.
			bundleObject.putString("activityIdentifier", "FilterActivityMain");
		 	
		 	Intent intentObject = new Intent(this, VedicMapsView.class);

		 	intentObject.putExtras(bundleObject);

		 	startActivityForResult(intentObject, 0);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
    }

	/**
	 * Home action: opens the welcome screen with the enterprise id and header logo, then closes
	 * any open context menu.
	 */
	public void quitprogram()
	{
		try 
		{
			Bundle bundleObject=new Bundle();
            
			bundleObject.putInt("enterpriseId", enterpriseIdStore);
			
			bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
			
			Intent intentObject = new Intent(getApplicationContext(), VedicWelcome.class);
        
			intentObject.putExtras(bundleObject);
        
			startActivityForResult(intentObject, 0);
	        
			closeContextMenu();
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
    
    /**
     * Opens the more list with the intent's level and id and the "BEFOREFILTER" status.
     */
    private void openmore(String entityLevel, String entityLevelId)
    {
        try 
        {
        	Bundle bundleObject =new Bundle();
			
			bundleObject.putString("entityLevel",entityLevelStore);
			
			bundleObject.putString("entityLevelId", entityLevelIdStore);
			
			bundleObject.putString("headerLogoStringStore", headerLogoStringStore);

			bundleObject.putInt("enterpriseId", enterpriseIdStore);
			
			bundleObject.putString("pageTitle", pageTitle);
			
		 	bundleObject.putString("filterStatus","BEFOREFILTER");
		 
            Intent intentObject = new Intent(this,VedicMoreList.class);
			
			intentObject.putExtras(bundleObject);

			startActivityForResult(intentObject, 0);
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Fills the advertisement lists from the config, then adds one flipper view per PNG or GIF ad
     * and wires clicks to open that ad's URL. It is called from onCreate only when the config list
     * is non-empty.
     */
    public void advertisers()
	{
		try
		{
			// Only the image list is cleared here; the other lists keep whatever they already
			// held.
			advertisementImageListStore.clear();
			
			advertisementAllDataListLoop=0;
			
			while(advertisementAllDataListLoop<VedicConfigUrl.getAdvertisementsListStore().size())
			{
				try
				{
					String advertisementImageStringStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementImage();
					
					byte[] advertisementImageBytes = Base64.decode(advertisementImageStringStore);
					
					advertisementImageListStore.add(advertisementImageBytes);
				}
				catch(Exception e)
				{
					// When the image cannot be read, an entry is still added, so the image list
					// keeps one entry per advertisement, in the same order as the URL list.
					byte[] advertisementImageBytes = Base64.decode("");

					advertisementImageListStore.add(advertisementImageBytes);
					
					e.printStackTrace();
				}
				
				try
				{
					String advertisementUrlStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementUrl();
		        	
					advertisementUrlListStore.add(advertisementUrlStore);
				}
				catch(Exception e)
				{
					String advertisementUrlStore="";
					
					advertisementUrlListStore.add(advertisementUrlStore);
					
					e.printStackTrace();
				}
				
				// This conversion is outside any inner try, so a failure here ends the whole loop
				// through the outer catch.
				BigDecimal advertisementIdStore=new BigDecimal(VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementId());
				
				advertisementIdListStore.add(String.valueOf(advertisementIdStore));
				
				try
            	{
					String advertisementFileNameStore=VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementFileName();
					
					System.out.println(".......advertisementFileNameStore........"+advertisementFileNameStore);
					
					// No entry is added when the file name getter throws.
					advertisementFileNameListStore.add(advertisementFileNameStore);
            	}
            	catch(Exception e)
            	{
            		System.out.println("Advertiser fileNameStore Exception--"+e);

            		e.printStackTrace();
            	}
		        
				advertisementAllDataListLoop=advertisementAllDataListLoop+1;
			}
		}
		catch(Exception e)
		{
			System.out.println("Advertiser Exception--"+e);
			e.printStackTrace();
		}
			
		/*********ViewFlipper***************/
		viewFlipper=(ViewFlipper)findViewById(R.id.flip);	
		
		if(VedicConfigUrl.getAdvertisementsListStore().size()!=0)
		{
			advertisementSeparatorDisplay=(TextView)findViewById(R.id.line);
	    	advertisementSeparatorDisplay.setVisibility(View.VISIBLE);
	      // The second pass walks the config list again, using the same index into the file name
	      // and image lists built above.
	      advertisementAllDataListLoop01 = 0;
	        	
	        	/******* advertisement File Name Format *******/
	        	while(advertisementAllDataListLoop01 <VedicConfigUrl.getAdvertisementsListStore().size())
	        	{
	        		fileNameStore=advertisementFileNameListStore.get(advertisementAllDataListLoop01);
	        		
	            	String fileNameFormatStore01="\\.";
	            	
	            	// The extension is the text after the last dot: "banner.png" gives "png", and a name with no dot is no image.
	            	fileNameFormatStore=fileNameStore.split(fileNameFormatStore01);
	            	
	            	// With "a.b.png" the split gives ["a", "b", "png"], and the last element is
	            	// taken.
	            	fileNameExtensionStore=fileNameFormatStore[fileNameFormatStore.length - 1];
	            	
	            	// Only PNG and GIF ads get a view, so a flipper child's position can differ
	            	// from its advertisement index. With ads [a.jpg, b.png], the single child
	            	// carries tag 1.
	            	if(fileNameExtensionStore.equalsIgnoreCase("png") || fileNameExtensionStore.equalsIgnoreCase("gif"))
	            	{
	            		try 
	        			{
	        				byte[] advertisementImageByteStore=advertisementImageListStore.get(advertisementAllDataListLoop01);
	        				
	        				headerLogoBitmapStore = BitmapFactory.decodeByteArray(advertisementImageByteStore, 0, advertisementImageByteStore.length);
	        				
	        				ImageView advertisementImageView = new ImageView(context);
	                        
	        		    	advertisementImageView.setImageBitmap(headerLogoBitmapStore);
	        		    	
	        		    	advertisementImageView.setScaleType(ImageView.ScaleType.FIT_XY);
	        		    	
	        		    	advertisementImageView.setTag(advertisementAllDataListLoop01);
	        		    	viewFlipper.addView(advertisementImageView); 
	        					        		    	
	        		    	// Flipping is started as each view is added, and each advertisement is
	        		    	// shown for 5000 ms.
	        		    	viewFlipper.startFlipping();
	        		    	
	        		    	viewFlipper.setFlipInterval(5000);
	        			} 
	        			catch (Exception e) 
	        			{
	        				e.printStackTrace();
	        			}
	            	}
	        	
	        	advertisementAllDataListLoop01=advertisementAllDataListLoop01+1;
	        	}
	        	
	        	viewFlipper.setOnClickListener(new View.OnClickListener()
				{				
					@Override
					public void onClick(View v) 
					{
		            	// Each advertisement view holds its own list index as its tag.
		            	int advertisementViewFlipperIdStore=(Integer) viewFlipper.getCurrentView().getTag();
		            	
		            	System.out.println("getDisplayedChild advertisementViewFlipperIdStore -----"+advertisementViewFlipperIdStore);
		            	
		            	String urlSelectedStore=advertisementUrlListStore.get(advertisementViewFlipperIdStore);

		            	System.out.println("---urlSelectedStore ---"+urlSelectedStore);

		            	fileNameStore=advertisementFileNameListStore.get(advertisementViewFlipperIdStore);
		            	
		            	String fileNameFormatStore01="\\.";
		            	fileNameFormatStore=fileNameStore.split(fileNameFormatStore01);
		            	
		            	fileNameExtensionStore=fileNameFormatStore[fileNameFormatStore.length - 1];
		            	
		            	// The enterprise id goes under "entid" here, and entityLevel and
		            	// entityLevelId are the current field values rather than the Store copies.
		            	Bundle bundleObject=new Bundle();
		                
		        		bundleObject.putString("urlSelectedStore", urlSelectedStore);
		        		
		        		bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
		        		
		        		bundleObject.putInt("entid",enterpriseIdStore);
		        		
		        		bundleObject.putString("pageTitle", pageTitle);

		        		bundleObject.putString("entityLevel", entityLevel);

		        		bundleObject.putString("entityLevelId", entityLevelId);
		        		
		        		// The same extension test used when adding views, so a click on any shown
		        		// ad starts VedicOpenUrl with that ad's URL.
		        		if(fileNameExtensionStore.equalsIgnoreCase("png") || fileNameExtensionStore.equalsIgnoreCase("gif"))
		            	{
		        			bundleObject.putString("urlSelectedStore", urlSelectedStore);

		        			Intent intentObject = new Intent(getApplicationContext(), VedicOpenUrl.class);

							intentObject.putExtras(bundleObject);

							startActivityForResult(intentObject, 0);
		            	}			        		
					}
				});
			}
			else
			{
				// Hides the separator line when there are no advertisements.
				advertisementSeparatorDisplay=(TextView)findViewById(R.id.line);
		    	advertisementSeparatorDisplay.setVisibility(View.GONE);
			}
	}
    
    /************************advertisers***************************/
    static class ViewHolder 
    {
        private TextView filterNameDisplay;

        private TextView filterIdDisplay;

        private ImageView filterImageDisplay;
        
        CheckBox filterCheckbox01;

        private ViewHolder() 
        {
        }

		public CheckBox getFilterCheckbox01() 
		{
			return filterCheckbox01;
		}

		public void setFilterCheckbox01(CheckBox filterCheckbox01) 
		{
			this.filterCheckbox01 = filterCheckbox01;
		}

		public ImageView getFilterImageDisplay() 
		{
			return filterImageDisplay;
		}

		public void setFilterImageDisplay(ImageView filterImageDisplay) 
		{
			this.filterImageDisplay = filterImageDisplay;
		}

		public TextView getFilterNameDisplay() 
		{
			return filterNameDisplay;
		}

		public void setFilterNameDisplay(TextView filterNameDisplay) 
		{
			this.filterNameDisplay = filterNameDisplay;
		}

		public TextView getFilterIdDisplay()
		{
			return filterIdDisplay;
		}

		public void setFilterIdDisplay(TextView filterIdDisplay)
		{
			this.filterIdDisplay = filterIdDisplay;
		}
    }
    
    /**
     * Draws each filter row with its image, name, id and checkbox. It keeps a per-row Boolean list
     * and reads the static allFilterCheckboxStatus to decide each checkbox state when a row is
     * drawn.
     */
    static class CustomAdptr extends ArrayAdapter<VedicFilterList_ReturnType> 
    {
        Activity context;

        /**
         * Read by getView: 1 checks every drawn row, 0 clears every drawn row, and any other
         * value, -1 at start, uses each item's own checked flag.
         */
        public static int allFilterCheckboxStatus=-1;
        
        private CheckBox filterCheckbox02;
        
        /**
         * Tested only against zero to choose which OK button getView shows.
         */
        private Integer filterItemsSelectedCount;

        CustomAdptr(Activity context, ArrayList<VedicFilterList_ReturnType> filterAllDataList,final CheckBox allFilterCheckbox02) 
        {
            // The list is handed to ArrayAdapter as its backing data and also kept in
            // filterAllDataList01 for lookups by position.
            super(context, R.layout.vedicfilteritem, filterAllDataList);
            
            // Java runs the field initializers below before this body, so the Boolean list already
            // exists when it is cleared. It then gets one entry per row, all true or all false,
            // following the select-all checkbox.
            filterCheckboxBoolVal.clear();

            this.context = context;
            
            this.filterAllDataList01=filterAllDataList;
            
            this.allFilterCheckbox02=allFilterCheckbox02;
            
            if(allFilterCheckbox02.isChecked())
            {
            	for(int filterAllDataListLoop=0;filterAllDataListLoop<filterAllDataList01.size();filterAllDataListLoop++)
            	{
            		filterCheckboxBoolVal.add(filterAllDataListLoop, true);
				}
            }
            else
            {
            	for(int filterAllDataListLoop=0;filterAllDataListLoop<filterAllDataList01.size();filterAllDataListLoop++)
            	{
            		filterCheckboxBoolVal.add(filterAllDataListLoop, false);
            	}
            }
        }
        
        TextView filterNameDisplay01;
        
        /**
         * The adapter's own selection lists; they are separate from the activity's
         * filterIdListSelected and filterIdList, which share names with them but not contents.
         */
        ArrayList<BigDecimal> filterIdListSelected = new ArrayList<BigDecimal>();
        
        ArrayList<BigDecimal> filterIdList = new ArrayList<BigDecimal>();
        
        CheckBox allFilterCheckbox02;

        ArrayList<Boolean> filterCheckboxBoolVal = new ArrayList<Boolean>();
        
        ArrayList<BigDecimal> filterIdListSelected01 = new ArrayList<BigDecimal>();
        
        boolean booleanVal = false;
        
        ArrayList<VedicFilterList_ReturnType> filterAllDataList01 = new ArrayList<VedicFilterList_ReturnType>();
        
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) 
        {
        	  View filterlistItem = convertView;

        	  final ViewHolder viewHolder;
        	  
          // A new row is inflated only when no recycled view is supplied; otherwise its cached
          // ViewHolder is reused.
          if (filterlistItem == null) 
          {
        	  filterlistItem = context.getLayoutInflater().inflate(R.layout.vedicfilteritem, null);

              viewHolder = new ViewHolder();

              viewHolder.filterNameDisplay =(TextView) filterlistItem.findViewById(R.id.title);

              viewHolder.filterIdDisplay =(TextView) filterlistItem.findViewById(R.id.rid);
              
              viewHolder.filterImageDisplay=(ImageView)filterlistItem.findViewById(R.id.img);

              viewHolder.filterCheckbox01 = (CheckBox)filterlistItem.findViewById(R.id.checkbox);

              filterlistItem.setTag(viewHolder);
          } 
          else 
          {
              viewHolder = (ViewHolder) filterlistItem.getTag();
          }
          
          ImageView entityIconDisplay=(ImageView)filterlistItem.findViewById(R.id.img);

          try
          {
      		// The Base64 image text is decoded on every draw. A decode failure is caught, and the
      		// row still gets its name, id and checkbox below.
      		String filterImageStringStore=filterAllDataList01.get(position).getFilterImage();
        	
            byte[] filterImageByteStore = Base64.decode(filterImageStringStore);
            
            Bitmap entityIconBitmapStore = BitmapFactory.decodeByteArray(filterImageByteStore, 0,filterImageByteStore.length);

              entityIconDisplay.setImageBitmap(entityIconBitmapStore);
          
              viewHolder.filterImageDisplay.setTag(entityIconBitmapStore);
          }
          catch(Exception e)
          {
        	  e.printStackTrace();
          }
          
          viewHolder.filterNameDisplay.setText(filterAllDataList01.get(position).getFilterImageName());
          
          // This id text is what the activity's row click handler reads back from R.id.rid.
          viewHolder.filterIdDisplay.setText(String.valueOf(filterAllDataList01.get(position).getFilterImageId()));
               
          // Attached before the setChecked below so that call is recorded at this position rather
          // than at a recycled row's old one. The listener set further down on the same checkbox
          // replaces this one, so this one handles only that setChecked call.
          viewHolder.filterCheckbox01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
          {
            	
            	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
            	{
            		if(viewHolder.filterCheckbox01.isChecked()==true)
                	{
            			filterCheckboxBoolVal.set(position,true);
                	}
                	else if(viewHolder.filterCheckbox01.isChecked()==false)
                	{
                		filterCheckboxBoolVal.set(position,false);
                	}
            	}
            });            

          viewHolder.filterCheckbox01.setChecked(filterCheckboxBoolVal.get( position ));
          
          final VedicFilterList_ReturnType filterAllDataListItem = filterAllDataList01.get(position);
          
          if (filterAllDataListItem != null)
          {
            filterNameDisplay01=(TextView)filterlistItem.findViewById(R.id.title);
              
              filterCheckbox02=(CheckBox)filterlistItem.findViewById(R.id.checkbox);
                  
              if (filterNameDisplay01 != null) 
              {
                  filterNameDisplay01.setText(filterAllDataList01.get(position).getFilterImageName());
              }
              if (filterCheckbox02 != null) 
              {
            	  // This becomes the checkbox's only listener, and it also fires for the
            	  // setChecked calls made below while the row is drawn.
            	  filterCheckbox02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            	  {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) 
					{
						// Stores the new state on the data item, then counts checked items. With
						// three rows, two checked and this one checked, the count is 3, so
						// select-all is checked and the status becomes 1, which also runs the
						// activity's select-all listener.
						filterAllDataListItem.setChecked(isChecked);
						   
						boolean isAllCheckSelected;
						
						if (mCheckSelectedSize() == filterAllDataList01.size())
							isAllCheckSelected = true;
						else
							isAllCheckSelected = false;
						  
						if(isAllCheckSelected==true && isChecked ||( allFilterCheckboxStatus==1 && isChecked))
			    		{
			    			allFilterCheckbox02.setChecked(true);
			    			allFilterCheckboxStatus=1;
			    			filterCheckboxBoolVal.set( position,true);
			    		}
						else if(mCheckSelectedSize() != 0 && allFilterCheckboxStatus != 1)
						{
							if(mCheckSelectedSize() == 0 || isChecked)
							{
								allFilterCheckboxStatus=-1;

								filterIdListSelected.clear();
								
								System.out.println("");
								
								filterIdListSelected01.add(new BigDecimal(filterAllDataList01.get(position).getFilterImageId()));
							}
						}
						else
						{
							// Any other case clears select-all, which runs its listener in the
							// activity, and marks this row false.
							allFilterCheckbox02.setChecked(false);
			    			allFilterCheckboxStatus=-1;
			    			filterCheckboxBoolVal.set( position,false);
						}
						
						// Every id in filterIdListSelected01 is then appended to the adapter's
						// filterIdListSelected.
						if(filterIdListSelected01.size()>0)
		    			{
		    				for(BigDecimal filterAllDataListLoop:filterIdListSelected01)
		    				{
		    					filterIdListSelected.add(filterAllDataListLoop);
		    				}
		    			}

					}   
		        	
					// Counts data items whose checked flag is set, over the whole list and not
					// only the visible rows.
					private int mCheckSelectedSize() 
					{
						int filterListCount=0;

						for (int filterAllDataListLoop = 0; filterAllDataListLoop < filterAllDataList01.size(); filterAllDataListLoop++) 
						{
							if (filterAllDataList01.get(filterAllDataListLoop).isChecked())
							{
								filterListCount++;
							}
						}
						return filterListCount;
					}
				});
            	   
                  // Status 1 forces the row and its item on, and status 0 forces them off; any
                  // other status restores the row from the item's own flag and counts checked
                  // items for the button choice.
                  if(allFilterCheckboxStatus == 1)
				  {
                	  filterCheckbox02.setChecked(true);
                	  filterAllDataListItem.setChecked(true);
	    			  filterCheckboxBoolVal.set( position, true);
                	  	    			  
                	  filterItemsSelectedCount=20;
				  }
				  else if(allFilterCheckboxStatus == 0)
				  {
					filterAllDataList01.get(position).setChecked(false);
					filterCheckbox02.setChecked(false);
					filterAllDataListItem.setChecked(false);
					filterCheckboxBoolVal.set(position, false);
					filterItemsSelectedCount=0;
				  }
				  else
				  {
					  filterItemsSelectedCount=0;

					  for(int filterCheckboxSelectedListLoop01=0;filterCheckboxSelectedListLoop01<filterAllDataList01.size();filterCheckboxSelectedListLoop01++)
		              {
		            	  if(filterAllDataList01.get(filterCheckboxSelectedListLoop01).isChecked())
		            	  {
		            		  filterItemsSelectedCount=filterItemsSelectedCount+1;
		            	  }
		              }
					  
					  filterCheckbox02.setChecked(filterAllDataList01.get(position).isChecked());
	        		  filterCheckboxBoolVal.set( position, filterAllDataList01.get(position).isChecked() );
				  }
			
				   if(filterItemsSelectedCount!=0)
		    		{
		    			filterOkButtonEnableFormat.setVisibility(View.VISIBLE);
		          		
		          		filterOkButtonDisableFormat.setVisibility(View.INVISIBLE);
		    		}
		    		else
		    		{
		    			filterOkButtonEnableFormat.setVisibility(View.INVISIBLE);
		          		
		          		filterOkButtonDisableFormat.setVisibility(View.VISIBLE);
		    		}
              }
          }

          // While select-all is off, each draw walks the Boolean list and appends the id of every
          // true entry to the adapter's filterIdListSelected, without emptying that list first.
          if(allFilterCheckbox.isChecked()==false)
          {
        	  int filterCheckboxSelectedListCount=0;
        	  
              for(int filterCheckboxSelectedListLoop=0;filterCheckboxSelectedListLoop<filterCheckboxBoolVal.size();filterCheckboxSelectedListLoop++)
              {
            	  if(filterCheckboxBoolVal.get(filterCheckboxSelectedListLoop))
            	  {
            		  filterCheckboxSelectedListCount=filterCheckboxSelectedListCount+1;
            		  
            		  filterIdListSelected.add(new BigDecimal(filterAllDataList01.get(filterCheckboxSelectedListLoop).getFilterImageId()));
            	  } 
              }
          }
          
          return filterlistItem;
        }
    }
    
	/**
	 * Called only for views that register this activity as their listener; the OK button's
	 * registration is replaced in onCreate.
	 */
	@Override
	public void onClick(View v) 
	{
	}
}
