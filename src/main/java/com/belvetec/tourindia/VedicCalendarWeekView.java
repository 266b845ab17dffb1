/*
 * Shows one week of an events calendar in a grid, with the chosen day's events listed beneath it,
 * and loads both from SOAP web services. onCreate reads the values passed by the calling screen
 * and uses filterStatus, BEFOREFILTER or AFTERFILTER, to choose between the plain and the filtered
 * event query. calendarObject01 is the shared week cursor: the previous and next labels move it,
 * refreshCalendar redraws the grid from it, and calendarUpdater marks the days in it that have
 * events. Each query method (showeventsback, showeventsfilterback) refills the shared event lists,
 * and its matching display method (showeventsui, showeventsfilterui) must run after it to copy
 * those lists into the arrays CustomAdapter reads. Advertisements from VedicConfigUrl rotate in a
 * ViewFlipper, and a custom menu plus the toggle and filter buttons open other screens, passing
 * state in Bundles.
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
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.belvetec.jaxws.VedicAdvertisementsList_ReturnType;
import com.belvetec.jaxws.VedicCalendarList;
import com.belvetec.jaxws.VedicCalendarViewToggleButton_ReturnType;
import com.belvetec.tourindia.CustomMenu.OnMenuItemSelectedListener;
import com.thoughtworks.xstream.XStream;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Implements OnClickListener with an empty handler, and OnMenuItemSelectedListener, whose
 * MenuItemSelectedEvent receives the custom menu's selections.
 */
public class VedicCalendarWeekView extends Activity implements OnClickListener,OnMenuItemSelectedListener{
	//Display calendar view type in list and on toggle buttons
	private ArrayList<VedicCalendarViewToggleButton_ReturnType> calendarWeeklyViewTypeList= new ArrayList<VedicCalendarViewToggleButton_ReturnType>();
	/**
	 * Set to "previous" or "next" by the week navigation labels.
	 */
	private String calendarTypeStringStore;
	private ToggleButton calendarTypeToggleButton;
	/**
	 * Name of this activity's class, taken from the intent's text in onCreate and forwarded to the
	 * filter screen as calendarViewTypeStore.
	 */
	private String calendarViewTypeStore;
	
	//Device separate variables to display list of events for selected date and show more events below calendar
	private String[] eventTimeList;
	/**
	 * eventTimeList01, eventDescriptionList and eventIdList are parallel lists holding one entry
	 * per event at the same index, refilled by the query methods. The display methods copy them
	 * into the String arrays eventTimeList, eventDescriptionListArray and eventIdListArray, which
	 * CustomAdapter reads by row position.
	 */
	private List<String> eventTimeList01=new ArrayList<String>();
	private String[] eventDescriptionListArray;
	private String[] eventIdListArray;
	private List<String> eventDescriptionList=new ArrayList<String>();
	private List<String> eventIdList=new ArrayList<String>();
	/**
	 * Event id passed in by the calling screen; it is only forwarded to the filter screen.
	 */
	private int eventIdIntegerFormat;
	
	Bundle bundleObject;
	/**
	 * Either BEFOREFILTER (plain event query) or AFTERFILTER (query restricted to
	 * filterIdListSelected). It picks the branch in onCreate and is passed on to other screens.
	 */
	private String filterStatus="BEFOREFILTER";
	private GridView gridView;
	private GridView gridView01;
	private TextView dateDisplay;
	private TextView subTitleDisplay;
	public String subTitleDisplay01;
	
	private TextView aboutTitle;
	
	/**
	 * Filter ids picked on the filter screen; they are read from the extras and serialized to XML
	 * by showeventsfilterback.
	 */
	ArrayList<Integer>filterIdListSelected=new ArrayList<Integer>();
	
	/**
	 * Two copies of the filter button. showeventsui shows the gray one when the day has at most
	 * one event and the enabled one otherwise.
	 */
	private Button filterButtonDisableFormat;
	private Button filterButtonEnableFormat;

	private TextView pageTitleDisplay;
	
	private String pageTitle;
	//URL is initialized here
	private VedicConfigUrl configUrl=new VedicConfigUrl();
	
	
	private int siteId;

	//Parameters related to SoapResponse
	private final String url=configUrl.getUrl();
	/**
	 * Set to the service operation name just before each SOAP request; every request method shares
	 * it.
	 */
	private String methodName=null;
	private final static String nameSpace = "http://tourindia.com/";
	  private static final String soapAction = "MapAppWebServices";
	private String headerLogoStringStore=null;
	private Bitmap headerLogoBitmapStore;
	
	//Siteid, enterpriseid are passed by previous page

	private int enterpriseId;
	private String entityLevel;
	private String entityLevelId;
	
	/**
	 * Enterprise id from the configuration, sent as a string argument with every event query.
	 */
	int	enterprise_id=configUrl.getEnterpriseId();
	
	private int areaId;
	private int regionIdStore;
	/**
	 * Region id read from the extras. It is sent as the last argument of the event queries and
	 * given to the week adapter and the date marker.
	 */
	public int regionIdStore01;
	
	private int enterpriseIdStore;
	private String enterpriseName;
	private String entityLevelStore;
	private String entityLevelIdStore;
	/**
	 * Passed unchanged to the filter and event detail screens.
	 */
	private String customBackButtonDataStore;
	
	String areasPromptStore=configUrl.getAreas_Prompt();
	String sitesPromptStore=configUrl.getSites_Prompt();
	String menuItem03Prompt=configUrl.getMenu_Button03_Prompt();
	
	private ViewFlipper viewFlipper;
	
	//Advertisement data
	int advertisementAllDataListLoop;
	/**
	 * Built in step by advertisers, so an index into VedicConfigUrl's advertisement list picks the
	 * same advertisement in each of these lists.
	 */
	private ArrayList<String>advertisementUrlListStore=new ArrayList<String>();
	private ArrayList<String>advertisementIdListStore=new ArrayList<String>();
	private ArrayList<String>advertisementFileNameListStore=new ArrayList<String>();
	private ArrayList<byte[]>advertisementImageListStore=new ArrayList<byte[]>();
	public ArrayList<String> weekEvents;
	/**
	 * Week grid adapter. refreshDays fills it for calendarObject01 and returns the week title, and
	 * setItems gives it the days that have events.
	 */
	public VedicCalendarAdapterWeekView weekAdapterObject;
	public TextView advertisementSeparatorDisplay;
	int advertisementAllDataListLoop01;
	//Parameters to identify type of extension
	String fileNameStore;
	private String []fileNameFormatStore;
	String fileNameExtensionStore;
	
	
	/**
	 * Becomes YES once a day cell is tapped and returns to NO after moving to another week.
	 * Together with weeksCount it decides whether today's or the tapped day's events are queried,
	 * and whether the event list is visible.
	 */
	private String dateTappedStore="NO";
	
	//List views to hold the data got from soap response
	public List<VedicDateMarksWeekView.dateandsymbol> dateMarkEventsList= new ArrayList<VedicDateMarksWeekView.dateandsymbol>();
	/**
	 * dateSelected is the day sent to the event queries, written as year-month-day with no zero
	 * padding. dateSelected01 keeps today's date in the same form and replaces dateSelected while
	 * the first shown week is on screen and no day was tapped.
	 */
	public String dateSelected,dateSelected01;
	private int dateSelectedStore;
	public int siteIdStore;
	
	/**
	 * Posts calendarUpdater onto the main thread's queue, so it runs after the current callback
	 * has finished moving the week.
	 */
	public Handler handler;
	
	
	private ArrayList<VedicCalendarList> eventList=new ArrayList<VedicCalendarList>();
	/**
	 * Number of events in the last plain query's response; showeventsui uses it to choose which
	 * filter button to show.
	 */
	private Integer soapResponseCount;
	
	/**
	 * Menu item ids matched in MenuItemSelectedEvent.
	 */
	public static final int menuItem01 = 1;
	public static final int menuItem02 = 2;
	public static final int menuItem03 = 3;
	public static final int menuItem04 = 4;
	private CustomMenu customMenu;
	Context context;
	/**
	 * The week on screen. The grid, the week title, the day marks and the week checks all read
	 * this calendar, and the previous and next labels move it by one week.
	 */
	public Calendar calendarObject01;
	
	/**
	 * Both objects are created with the activity and supply today's date to selecteddate.
	 */
	Calendar calendarObject02=Calendar.getInstance();
	Date dateObjectCurrentDayFetch01=new Date(); 
	MediaPlayer mediaPlayer;

	String urlSelectedStore;
	
	//Week number of the week shown first
	int weeksCount;

	/** Called when the activity is first created. */
	@Override
    public void onCreate(final Bundle savedInstanceState) {
		 // Sets up the screen in a fixed order: custom title bar, loading task, views, event data
		 // for the incoming state, week grid and navigation, header, view type toggle, menu, then
		 // advertisements. The week grid branch must run after the extras are read, because it
		 // depends on filterStatus, dateSelected and the entity values.
		 super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
				            setContentView(R.layout.vediccalendarweekview);
				            getWindow().setFeatureInt( Window.FEATURE_CUSTOM_TITLE, R.layout.vedicnavigation);
				            context=this;
				            weekEvents=new ArrayList<String>();
				            // Starts the loading task; its dialog stays up until the pause in
				            // calendarRefresher ends and the calendar layout is revealed.
				            new calendarRefresher().execute();
				            String getIntentObject=getIntent().toString();
				            String []getIntentObject01=getIntentObject.split("/");
				            // Logs each piece of the intent's text split at slashes; element 1 is
				            // the piece used below.
				            for(int soapResponseListLoop=0;soapResponseListLoop<getIntentObject01.length;soapResponseListLoop++)
				            {
				            	System.out.println("------Values in getIntentObject01 array are----- "+getIntentObject01[soapResponseListLoop]);
				            }
				          
				            // With an intent whose toString reads like "Intent {
				            // cmp=com.belvetec.tourindia/.VedicCalendarWeekView (has extras) }",
				            // this yields "VedicCalendarWeekView". The value is then passed on to
				            // the filter screen.
				            calendarViewTypeStore=getIntentObject01[1].split(" ")[0].substring(1);

		pageTitleDisplay=(TextView)findViewById(R.id.title);
		aboutTitle=(TextView)findViewById(R.id.title1);
		
		filterButtonEnableFormat=(Button)findViewById(R.id.filtersubtitle);

		gridView=(GridView)findViewById(R.id.gridview);
		
		gridView01=(GridView)findViewById(R.id.gridView1);
		// The weekday header row, fed from weekNamesList by ImageAdapter.
		try{
			gridView01.setAdapter(new ImageAdapter(this));
		}catch (Exception e) {
			e.printStackTrace();
		}
		// Each weekday header cell is 60 pixels wide.
		gridView01.setColumnWidth(60);
		
		filterButtonDisableFormat=(Button)findViewById(R.id.filtersubtitlegray);
		// Tapping the second title label opens the about screen.
		aboutTitle.setOnClickListener(new OnClickListener() {
			
			
			public void onClick(View viewObject) {
				Intent intentObject=new Intent(getApplicationContext(),VedicAbout.class);
				startActivity(intentObject);
			}
		});
	 
		// Without extras, filterStatus keeps its default BEFOREFILTER, so the week grid setup
		// below also runs in this case.
		bundleObject=getIntent().getExtras();

		//No extras passed: show the events of today
		if(bundleObject==null)
		{
		// Uses today's date and fetches its events before the grid exists.
		selecteddate();
		showeventsback(entityLevel,entityLevelId);
		showeventsui(entityLevel,entityLevelId);
		}

		//Read the values passed by the calling activity
		if(bundleObject!=null)
		{
			// These keys must match the ones the calling screens put; a missing int key reads as
			// 0.
			siteIdStore=bundleObject.getInt("siteId");
			enterpriseIdStore=bundleObject.getInt("enterpriseId");
			headerLogoStringStore=bundleObject.getString("headerLogoStringStore"); 
			
			pageTitle=bundleObject.getString("pageTitle");

			headerLogoStringStore=bundleObject.getString("headerLogoStringStore");
			
			entityLevel=bundleObject.getString("entityLevel");
			entityLevelStore=entityLevel;
			
			entityLevelId=bundleObject.getString("entityLevelId");
			entityLevelIdStore=entityLevelId;

			enterpriseId=bundleObject.getInt("enterpriseId");
			
			filterStatus=bundleObject.getString("filterStatus");
			
			areaId=bundleObject.getInt("areaId");

			regionIdStore=bundleObject.getInt("regionId");


			eventIdIntegerFormat=bundleObject.getInt("eventId");
			siteId=bundleObject.getInt("siteId");

			// The filter ids chosen on the filter screen, used only when the filter was applied.
			filterIdListSelected=bundleObject.getIntegerArrayList("filterIdListSelected");
			
			regionIdStore01=bundleObject.getInt("regionId");
			customBackButtonDataStore=bundleObject.getString("customBackButtonDataStore");
			
			// The query for the incoming state runs first and its display second, because the
			// display step copies the lists the query has just filled.
			if(filterStatus.equalsIgnoreCase("BEFOREFILTER"))
			{
				selecteddate();
				showeventsback(entityLevel,entityLevelId); 
			}
			else 
				if(filterStatus.equalsIgnoreCase("AFTERFILTER"))
				{
					// The filter screen passes back the selected day as dateSelectedStore, so the
					// filtered query and the shown week stay on that day.
					dateSelected=bundleObject.getString("dateSelectedStore");
					showeventsfilterback(entityLevel,entityLevelId);
				}
			
			if(filterStatus.equalsIgnoreCase("BEFOREFILTER"))
			{
				showeventsui(entityLevel,entityLevelId);
			}
			else 
				if(filterStatus.equalsIgnoreCase("AFTERFILTER"))
				{
					showeventsfilterui(entityLevel,entityLevelId);
				}
		}

		// In the plain state the week starts at today; in AFTERFILTER it starts at the day passed
		// back.
		if(filterStatus.equalsIgnoreCase("BEFOREFILTER"))
		{
			this.calendarObject01 = new GregorianCalendar();     
			calendarObject01=Calendar.getInstance();
			weekEvents=new ArrayList<String>();		
			// The adapter receives the entity values, filter state and ids, selected day and
			// region, so its cells match the same query.
			weekAdapterObject = new VedicCalendarAdapterWeekView(this, calendarObject01,entityLevel, entityLevelId,filterStatus,filterIdListSelected,dateSelected,regionIdStore01);

			gridView.setAdapter(weekAdapterObject);
			// refreshCalendar fills the grid for calendarObject01, queries and shows the events
			// again, and returns the week title for the subtitle.
			subTitleDisplay01=refreshCalendar();
			
				// Marks the days that have events once the current setup has finished.
				handler = new Handler(); 
				handler.post(calendarUpdater);
				

			showeventsback(entityLevel,entityLevelId); 
			showeventsui(entityLevel,entityLevelId);
			
			
			// Passes the current state to the filter screen, including the selected day and this
			// view's class name.
			filterButtonEnableFormat.setOnClickListener(new OnClickListener() {
				
				
				public void onClick(View viewObject) {
					
					Bundle bundleObject=new Bundle(); 
					bundleObject.putString("entityLevel",entityLevel); 
					bundleObject.putString("entityLevelId",entityLevelId);
		
					bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
				
					bundleObject.putInt("enterpriseId",enterpriseId);
					bundleObject.putString("pageTitle",pageTitle);
					bundleObject.putString("filterStatus",filterStatus);
					bundleObject.putInt("eventId",eventIdIntegerFormat);
					bundleObject.putInt("siteId",siteId);
					// For a repeated key the later put wins, so siteId carries siteIdStore and
					// enterpriseId carries enterpriseIdStore.
					bundleObject.putInt("siteId",siteIdStore);
					bundleObject.putInt("enterpriseId",enterpriseIdStore);
					bundleObject.putInt("areaId",areaId);
					bundleObject.putInt("regionId",regionIdStore); 
					bundleObject.putString("dateSelectedStore",dateSelected);
					// calendarViewTypeStore, the class name read from the intent, identifies this
					// view to the filter screen.
					bundleObject.putString("calendarViewTypeStore",calendarViewTypeStore);	
					bundleObject.putString("customBackButtonDataStore",customBackButtonDataStore);

					Intent intentObject=new Intent(getApplicationContext(),VedicFilterListCalendarView.class);
					intentObject.putExtras(bundleObject);
					startActivityForResult(intentObject,0);
				}
			});	
						 
		}
		
		else 
			if(filterStatus.equalsIgnoreCase("AFTERFILTER"))
		
				{
					// dateSelected is year-month-day. Calendar.MONTH counts from 0, so the month
					// is lowered by 1; for example, a month of 3 sets index 2.
					String dateFormatCustomArray[]=dateSelected.split("-");

					try {
					   
					    Calendar calendarObject=new GregorianCalendar();
					    
					    calendarObject.set(Calendar.YEAR, Integer.parseInt(dateFormatCustomArray[0]));
						calendarObject.set(Calendar.MONTH, Integer.parseInt(dateFormatCustomArray[1])-1);
						calendarObject.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateFormatCustomArray[2]));
						// calendarObject01 is replaced only after all three parts have parsed.
						calendarObject01=calendarObject;
						
					} catch (Exception e) {
					    e.printStackTrace();
					}
					weekEvents=new ArrayList<String>();
					weekAdapterObject = new VedicCalendarAdapterWeekView(this, calendarObject01,entityLevel, entityLevelId,filterStatus,filterIdListSelected,dateSelected,regionIdStore01);

					gridView.setAdapter(weekAdapterObject);
					subTitleDisplay01=refreshCalendar();
					
					handler = new Handler(); 
					handler.post(calendarUpdater);
					
					// Builds the same bundle as the plain branch, now carrying AFTERFILTER.
					filterButtonEnableFormat.setOnClickListener(new OnClickListener() {
						
					
						public void onClick(View viewObject) {
							
							Bundle bundleObject=new Bundle(); 
							bundleObject.putString("entityLevel",entityLevel); 
							bundleObject.putString("entityLevelId",entityLevelId);
				
							bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
						
							bundleObject.putInt("enterpriseId",enterpriseId);
							bundleObject.putString("pageTitle",pageTitle);
							bundleObject.putString("filterStatus",filterStatus);
							bundleObject.putInt("eventId",eventIdIntegerFormat);
							bundleObject.putInt("siteId",siteId);
							bundleObject.putInt("siteId",siteIdStore);
							bundleObject.putInt("enterpriseId",enterpriseIdStore);
							bundleObject.putInt("areaId",areaId);
							bundleObject.putInt("regionId",regionIdStore); 
							bundleObject.putString("dateSelectedStore",dateSelected);
							bundleObject.putString("calendarViewTypeStore",calendarViewTypeStore);	
							bundleObject.putString("customBackButtonDataStore",customBackButtonDataStore);

							Intent intentObject=new Intent(getApplicationContext(),VedicFilterListCalendarView.class);
							intentObject.putExtras(bundleObject);
							startActivityForResult(intentObject,0);
						}
					});	
						// Fetches the day's events with the chosen filters, then shows them.
						showeventsfilterback(entityLevel,entityLevelId);
						showeventsfilterui(entityLevel,entityLevelId);
				}
				
		
	
	// A cell shows only its day number, and a week can span two months or two years. Tapping a
	// cell therefore works out the cell's full date from the week title, then uses that date for a
	// new plain event query and for the cell highlights.
	gridView.setOnItemClickListener(new OnItemClickListener() {
		
			
			public void onItemClick(AdapterView<?> parent, View viewObject, int position, long id) {
		
				// Marks that a day was chosen, so showeventsback keeps this date and CustomAdapter
				// shows the list even outside the first shown week.
				dateTappedStore="YES";
				dateDisplay=(TextView)viewObject.findViewById(R.id.date);
				
				int dateIntegerDisplay=Integer.parseInt(dateDisplay.getText().toString());
			
				// The week title is read as two halves joined by '-', each holding a month
				// abbreviation and day, a comma, a space and a year. The start and end month names
				// go into dateFormatCustomArray and dateFormatCustomArray01; the start and end
				// years, without the leading space, go into dateDisplay01 and
				// dateFormatCustomString01.
				String[] dateFormatCustomArray04=subTitleDisplay01.split("-");
				String[] dateFormatCustomArray07 =dateFormatCustomArray04[0].split(",");
				
				String dateFormatCustomString02[]=dateFormatCustomArray04[1].split(",");
				
				String[] dateFormatCustomArray=dateFormatCustomArray07[0].split(" "); 
			
				String dateFormatCustomArray01[]=dateFormatCustomString02[0].split(" ");
				
				String dateDisplay01=dateFormatCustomArray07[1].substring(1);
				
				String dateFormatCustomString01=dateFormatCustomString02[1].substring(1);
				
				String monthNameStore=null;
				int monthSelected=0;
				// When the halves name different months, a day number from 1 to 6 must lie in the
				// end month and a larger one in the start month. In a week running from day 28 to
				// day 3 of the next month, tapping 2 picks the end month and tapping 30 picks the
				// start month.
				if(!dateFormatCustomArray[0].equalsIgnoreCase(dateFormatCustomArray01[0]))
				{
					if(dateIntegerDisplay>0 && dateIntegerDisplay<7)
						monthNameStore=dateFormatCustomArray01[0];
					
					else
						monthNameStore=dateFormatCustomArray[0];
					
							// Maps the abbreviation to a zero-based month index; an unknown name
							// leaves 0.
							if(monthNameStore.equalsIgnoreCase("JAN"))
							monthSelected=0;

							else
							if(monthNameStore.equalsIgnoreCase("FEB"))
							monthSelected=1;

							else
							if(monthNameStore.equalsIgnoreCase("MAR"))
							monthSelected=2;

							else
							if(monthNameStore.equalsIgnoreCase("APR"))
							monthSelected=3;

							else
							if(monthNameStore.equalsIgnoreCase("MAY"))
							monthSelected=4;

							else
							if(monthNameStore.equalsIgnoreCase("JUN"))
							monthSelected=5;

							else
							if(monthNameStore.equalsIgnoreCase("JUL"))
							monthSelected=6;

							else
							if(monthNameStore.equalsIgnoreCase("AUG"))
							monthSelected=7;

							else
							if(monthNameStore.equalsIgnoreCase("SEP"))
							monthSelected=8;

							else
							if(monthNameStore.equalsIgnoreCase("OCT"))
							monthSelected=9;

							else
							if(monthNameStore.equalsIgnoreCase("NOV"))
							monthSelected=10;

							else
							if(monthNameStore.equalsIgnoreCase("DEC"))
							monthSelected=11;
					
				}
				else
				{
				// Within one month, the calendar's own month is used.
				monthSelected=calendarObject01.get(Calendar.MONTH);
				}
				// dateSelected uses 1-based months, so the index is raised by one.
				monthSelected=monthSelected+1;
				int yearSelected = 0;
				
				int yearOfSelectedDate=Integer.parseInt(dateDisplay01);
				
				int yearStore=Integer.parseInt(dateFormatCustomString01);
				
				// When the week spans two years, days 1 to 6 take the end year and days 7 to 31
				// the start year.
				if(!(dateDisplay01.equalsIgnoreCase(dateFormatCustomString01)))
				{
					
					System.out.println("********* In If Condition block ***************");
					if(dateIntegerDisplay>0 && dateIntegerDisplay<7)
					{
					yearSelected=yearStore;
					}
					else
						if(dateIntegerDisplay>6 && dateIntegerDisplay<=31)
						{
							yearSelected=yearOfSelectedDate;
						}
				String eventYearStore=String.valueOf(yearSelected);
				// The title's year has two digits, so "20" is prefixed; a part reading NN becomes
				// 20NN.
				yearSelected=Integer.parseInt("20".concat(eventYearStore));
				}
				else
				{
					// Within one year, the calendar's own year is used, which already has four
					// digits.
					yearSelected=calendarObject01.get(Calendar.YEAR);
				}
				dateSelectedStore=Integer.parseInt(dateDisplay.getText().toString());

				// The date is built without zero padding, so day 5 of month 3 gives year-3-5, the
				// same form selecteddate produces.
				dateSelected=	
				String.valueOf(yearSelected)+ 
				"-" + String.valueOf(monthSelected)+
				"-" + String.valueOf(dateDisplay.getText());

				// Queries and then shows the events of the tapped day.
				showeventsback(entityLevel,entityLevelId);
		
				showeventsui(entityLevel,entityLevelId);
				
				   // Resets every cell's background, restoring the today background on the cell
				   // whose day number and month match the current date. getChildAt reaches only
				   // the cells laid out on screen.
				   try {
					   Calendar calendarObject=Calendar.getInstance();
					    int dayOfMonthIntegerFormat=calendarObject.get(Calendar.DAY_OF_MONTH);
					    int monthStoreIntegerFormat=calendarObject.get(Calendar.MONTH)+1;
					    for(int eventDataListLoop=0;eventDataListLoop<parent.getCount();eventDataListLoop++)
						{
							TextView cellDateDisplay;
							View viewObject01;
							viewObject01=parent.getChildAt(eventDataListLoop);
							cellDateDisplay =(TextView)viewObject01.findViewById(R.id.date);
							String dayStore=(String)cellDateDisplay.getText();
							
							if((new Integer(dayOfMonthIntegerFormat).toString().equalsIgnoreCase(dayStore))&&(monthStoreIntegerFormat==monthSelected))
							{
								 viewObject01.setBackgroundResource(R.drawable.current_date_background);
							}
							else
							{
								viewObject01.setBackgroundResource(R.drawable.item_background);
							}
						}
					} catch (Exception e) {
					    e.printStackTrace();
					}
				// Applied last so that the loop above does not overwrite the tapped cell's
				// highlight.
				viewObject.setBackgroundResource(R.drawable.item_background_focused_new);
			}
		});	
		
	
		// The subtitle shows the week title returned by refreshCalendar.
		subTitleDisplay=(TextView)findViewById(R.id.caltitle);
		TextView previousButtonTextDisplay=(TextView)findViewById(R.id.previous);

		subTitleDisplay.setText(subTitleDisplay01);
		// showeventsback and CustomAdapter compare calendarObject01's week with this number to
		// treat that week as today's week.
		weeksCount=calendarObject01.get(Calendar.WEEK_OF_YEAR);
		System.out.println("month.get(Calendar.WEEK_OF_YEAR)   "+calendarObject01.get(Calendar.WEEK_OF_YEAR)) ;
		// Moves the shown week back by one and redraws. The day marks are posted before the move
		// but run after this click handler returns, so they see the new week.
		previousButtonTextDisplay.setOnClickListener(new OnClickListener() {
			
			
			public void onClick(View viewObject) {
				calendarTypeStringStore="previous";
				dateTappedStore="NO";
				gridView.setAdapter(weekAdapterObject);
				
					handler=new Handler();
					handler.post(calendarUpdater);
				
				 // In the first week of the year, the calendar jumps to week 52 of the previous
				 // week-year; in any other week it moves back by one.
				 if(calendarObject01.get(Calendar.WEEK_OF_YEAR)==calendarObject01.getActualMinimum(Calendar.WEEK_OF_YEAR))
				  {
				  calendarObject01.set(Calendar.YEAR, calendarObject01.getWeekYear()-1);
				  calendarObject01.set(Calendar.WEEK_OF_YEAR, 52);
				  }
				  else
				  {
					calendarObject01.set(Calendar.WEEK_OF_YEAR,calendarObject01.get(Calendar.WEEK_OF_YEAR)-1);
					// Setting YEAR and WEEK_OF_YEAR again to the values just read makes them the
					// most recently set fields, so the calendar resolves its date from year and
					// week.
					calendarObject01.set(Calendar.YEAR,calendarObject01.get(Calendar.YEAR));
					calendarObject01.set(Calendar.WEEK_OF_YEAR,calendarObject01.get(Calendar.WEEK_OF_YEAR));
					
				  }

				 System.out.println("month.get(Calendar.WEEK_OF_YEAR) in pre  "+calendarObject01.get(Calendar.WEEK_OF_YEAR)+"-----"+ weeksCount) ;
				 
				 
				// The event lists are filled for the new week's date, then refreshCalendar redraws
				// the grid and runs the query and display again. The lists are cleared afterwards,
				// but the rows already copied into the adapter's arrays stay on screen.
				showeventsui(entityLevel,entityLevelId);
				showeventsback(entityLevel,entityLevelId);
				 subTitleDisplay01=refreshCalendar();
				 
				 eventTimeList01.clear();
					eventDescriptionList.clear();
					eventIdList.clear();
					eventList.clear();
				subTitleDisplay.setText(subTitleDisplay01);
				
			}
			});
		
		TextView nextButtonTextDisplay=(TextView)findViewById(R.id.next);
		
		// Mirrors the previous label, moving one week forward.
		nextButtonTextDisplay.setOnClickListener(new OnClickListener() {
			
			
			public void onClick(View viewObject) {
				 calendarTypeStringStore="next";
				 dateTappedStore="NO";
				 gridView.setAdapter(weekAdapterObject);
					
					handler=new Handler();
					handler.post(calendarUpdater);
				 // In the last week of the year, as given by getActualMaximum, the calendar moves
				 // to week 1 of the next year.
				 if(calendarObject01.get(Calendar.WEEK_OF_YEAR)==calendarObject01.getActualMaximum(Calendar.WEEK_OF_YEAR))
					 {
					 calendarObject01.set(Calendar.YEAR,calendarObject01.get(Calendar.YEAR)+1);
					 calendarObject01.set(Calendar.WEEK_OF_YEAR,1);
					 }
				 else
				 {
					 calendarObject01.set(Calendar.WEEK_OF_YEAR,calendarObject01.get(Calendar.WEEK_OF_YEAR)+1);
						calendarObject01.set(Calendar.YEAR,calendarObject01.get(Calendar.YEAR));
						calendarObject01.set(Calendar.WEEK_OF_YEAR,calendarObject01.get(Calendar.WEEK_OF_YEAR));
				 }
				 System.out.println("month.get(Calendar.WEEK_OF_YEAR) in next  "+calendarObject01.get(Calendar.WEEK_OF_YEAR)+"----"+ weeksCount) ;
				 showeventsui(entityLevel,entityLevelId);
				 showeventsback(entityLevel,entityLevelId);
				 subTitleDisplay01=refreshCalendar();
				 eventTimeList01.clear();
					eventDescriptionList.clear();
					eventIdList.clear();
					eventList.clear();
				 subTitleDisplay.setText(subTitleDisplay01);
			}
		});
		
		// The header logo arrives as a Base64 string in the extras; if decoding fails, the image
		// view gets no bitmap.
		ImageView headerLogoDisplay=(ImageView)findViewById(R.id.navigationlogoid);
	
		try{	
			byte [] headerLogoByteStore=Base64.decode(headerLogoStringStore);
			headerLogoBitmapStore=BitmapFactory.decodeByteArray(headerLogoByteStore,0,headerLogoByteStore.length);
		}
		 catch(Exception e){ 
			 e.printStackTrace();
		 }
		// When per-level events are enabled in the configuration, the title uses the passed page
		// title; otherwise it uses the app name. Both end in "/ Events".
		if(configUrl.getEvents_ByLevel_From_menu().equalsIgnoreCase("Yes"))
		{
			pageTitleDisplay.setText(pageTitle+"/ Events");
			
		}
		else{

			pageTitleDisplay.setText((String)getResources().getText(R.string.app_name)+"/ Events");
			
		}
		
		// Set before advertisers runs; advertisers reuses headerLogoBitmapStore for each ad image,
		// but the header keeps the logo.
		headerLogoDisplay.setImageBitmap(headerLogoBitmapStore);
		
		
		// If calendarViewlist returns an empty or failed result, the get below throws and the
		// catch skips the toggle setup.
		calendarWeeklyViewTypeList.clear();
		calendarWeeklyViewTypeList=calendarViewlist();
		System.out.println("-------- size  of calendarViewTypeList list is -------------- "+calendarWeeklyViewTypeList.size());
		// Stays 0 when no entry is named MONTHLY, so the first entry's description is shown.
		int monthlyViewTypeIndex=0;
		try
		{
			String [] calendarViewTypeList01=new String[calendarWeeklyViewTypeList.size()];
			for(int soapResponseListLoop=0;soapResponseListLoop<calendarWeeklyViewTypeList.size();soapResponseListLoop++)
			{
				calendarViewTypeList01[soapResponseListLoop]=calendarWeeklyViewTypeList.get(soapResponseListLoop).getViewTypeDescription();
				if(calendarWeeklyViewTypeList.get(soapResponseListLoop).getViewTypeName().equalsIgnoreCase("MONTHLY"))
				monthlyViewTypeIndex=soapResponseListLoop;

			}
		
		
		String calendarTypeStringStore01=calendarWeeklyViewTypeList.get(monthlyViewTypeIndex).getViewTypeDescription();
		calendarTypeToggleButton=(ToggleButton)findViewById(R.id.spinner);
		calendarTypeToggleButton.setText(calendarTypeStringStore01);
		calendarTypeToggleButton.setTextOff(calendarTypeStringStore01);
		calendarTypeToggleButton.setTextOn(calendarTypeStringStore01);
		// The toggle opens the month view in the plain state, carrying the entity values, logo,
		// enterprise id and title.
		calendarTypeToggleButton.setOnClickListener(new OnClickListener() {
			
			
			public void onClick(View viewObject) {
				
				Bundle bundleObject;
				try{

				bundleObject=new Bundle();
				
				bundleObject.putString("entityLevel",entityLevel); 
				bundleObject.putString("entityLevelId",entityLevelId);

				bundleObject.putString("headerLogoStringStore",headerLogoStringStore);

				bundleObject.putInt("enterpriseId",enterpriseIdStore);

				bundleObject.putString("pageTitle",pageTitle);
				bundleObject.putString("filterStatus","BEFOREFILTER");
			
			
						Intent intentObject=new Intent(getApplicationContext(),VedicCalendarMonthView.class);
						intentObject.putExtras(bundleObject);
						startActivityForResult(intentObject,0);
				
				}catch (Exception e) {
				    e.printStackTrace();
				}
			}
		});
		
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		// The menu is built and shown at once; advertisements are set up only when the
		// configuration holds any.
		customMenumethod();
		if(VedicConfigUrl.getAdvertisementsListStore().size()>0)
		{
			advertisers();
		}
	}
	
	/**
	 * Creates the CustomMenu with this activity as listener, lays out 5 items per line in portrait
	 * and 8 in landscape, loads the items and shows the menu on the any_old_widget view. Any
	 * failure is only printed.
	 */
	public void customMenumethod(){
		// Construct the CustomMenu and add items to it
		try
		{
		customMenu = new CustomMenu(this, this, getLayoutInflater());
		customMenu.setHideOnSelect(false);
		customMenu.setItemsPerLineInPortraitOrientation(5);
		customMenu.setItemsPerLineInLandscapeOrientation(8);
		loadMenuItems();
		View customMenuView=findViewById(R.id.any_old_widget);
		// customMenuView is the view the expanding menu is shown on
		customMenu.show(customMenuView);
		}catch (Exception e) 
		{
		e.printStackTrace();
		}
		}

		
		/**
		 * The hardware menu key opens the custom menu instead of the system one; other keys keep
		 * the default handling.
		 */
		public boolean onKeyDown(int i, KeyEvent event) {

		if(i == KeyEvent.KEYCODE_MENU) {
		doMenu();
		return true;
		} else {
		return super.onKeyDown(i, event);
		}
		}
		/**
		 * Builds the Home, Map and More items with ids 1, 2 and 4. They are set only while the
		 * menu is not showing, and a failure appears in an alert with the exception message.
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
				
		if(!customMenu.isShowing()){
		try {
		customMenu.setMenuItems(menuItemsList);
		} catch(Exception e)
		{
		AlertDialog.Builder alertDialogWindowObject = new AlertDialog.Builder(this);
		alertDialogWindowObject.setTitle("Egads!");
		alertDialogWindowObject
		.setMessage(e.getMessage());
		alertDialogWindowObject.show();
		}
		}
		}

		
		/**
		 * Needs customMenu from customMenumethod; it shows the menu again on the same anchor view.
		 */
		private void doMenu() {
		// Show the menu
		
		View customMenuView=findViewById(R.id.any_old_widget); 		
		customMenu.show(customMenuView);
		}

		
		/**
		 * Routes a selected item id to its screen: Home to the welcome screen, Map to the map, id
		 * 3 to the month calendar, and More to the more list. Errors are printed.
		 */
		public void MenuItemSelectedEvent(CustomMenuItem selection) {
		try {
		switch(selection.getId()) {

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
		} catch (Exception e) {
			e.printStackTrace();
		}
		}	
		
		/**
		 * Opens the month view only when the configuration's default calendar type setting is Yes;
		 * otherwise the selection does nothing. The parameters are not read, and the stored entity
		 * values are sent instead.
		 */
		private void opencalendar(String entityLevel2, String entityLevelId2) {
			
			if(configUrl.getCalendar_Type_Default().equalsIgnoreCase("Yes"))
			{
				try
				{
					Bundle bundleObject1=new Bundle();
						
									bundleObject1.putString("entityLevel",entityLevelStore); 

									bundleObject1.putString("entityLevelId",entityLevelIdStore);

									bundleObject1.putString("headerLogoStringStore",headerLogoStringStore);

									bundleObject1.putInt("enterpriseId",enterpriseIdStore);

									bundleObject1.putString("pageTitle",pageTitle); 

									bundleObject1.putString("filterStatus",filterStatus);

									Intent intentObject1=new Intent(this,VedicCalendarMonthView.class);

									intentObject1.putExtras(bundleObject1);

									startActivityForResult(intentObject1,0);	
				}catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}

		/**
		 * Opens the map with the stored entity values in the plain state, and names this screen as
		 * CalendarWeeklyView through activityIdentifier.
		 */
		private void openmapactivity(String entityLevel2, String entityLevelId2) {
			try
			{
				Bundle bundleObject = new Bundle();
				
				bundleObject.putString("entityLevel",entityLevelStore); 

				bundleObject.putString("entityLevelId",entityLevelIdStore);

				bundleObject.putString("headerLogoStringStore",headerLogoStringStore);

				bundleObject.putInt("enterpriseId",enterpriseIdStore);

				bundleObject.putString("pageTitle",pageTitle); 

				bundleObject.putString("filterStatus","BEFOREFILTER");
				
				bundleObject.putString("activityIdentifier","CalendarWeeklyView");
				
				Intent intentObject=new Intent(this,VedicMapsView.class);

				intentObject.putExtras(bundleObject);

				startActivityForResult(intentObject,0);
				
			}catch(Exception e)
			{
				e.printStackTrace();
			}
		}

		/**
		 * Starts the welcome screen with the enterprise values and closes any open context menu.
		 */
		public void quitprogram()
		{
			try
			{
				Bundle bundleObject=new Bundle();

				bundleObject.putString("pageTitleStore",enterpriseName);

				bundleObject.putString("siteNameStore",enterpriseName);

				bundleObject.putInt("enterpriseId",enterpriseIdStore);

				bundleObject.putString("headerLogoStringStore",headerLogoStringStore);

				bundleObject.putString("entityLevel",entityLevel); 

				bundleObject.putString("entityLevelId",entityLevelId);

				Intent intentObject=new Intent(getApplicationContext(),VedicWelcome.class);

				intentObject.putExtras(bundleObject);

				startActivityForResult(intentObject,0);
				closeContextMenu();

			}catch(Exception e)
			{
				e.printStackTrace();
			}


		}	
		
		/**
		 * Opens the more list with the stored entity values and the current filter state; the
		 * parameters are not read.
		 */
		private void openmore(final String entityLevel,final String entityLevelId) 
		{
			try
			{
				Bundle bundleObject = new Bundle();

				bundleObject.putString("entityLevel",entityLevelStore); 

				bundleObject.putString("entityLevelId",entityLevelIdStore);

				bundleObject.putString("headerLogoStringStore",headerLogoStringStore);

				bundleObject.putInt("enterpriseId",enterpriseIdStore);
		
				bundleObject.putString("pageTitle",pageTitle); 

				bundleObject.putString("filterStatus",filterStatus);

				Intent intentObject=new Intent(this,VedicMoreList.class);

				intentObject.putExtras(bundleObject);

				startActivityForResult(intentObject,0);
			}catch(Exception e)
			{
				e.printStackTrace();
			}
		}	

	/**
	 * Builds the advertisement lists from the configuration, then adds one tagged image view to
	 * the flipper for each png or gif advertisement, and makes a tap open that advertisement's
	 * URL.
	 */
	public void advertisers()
	{
		try{
			
			// Only the image list is cleared before rebuilding; the URL, id and file name lists
			// grow from their current contents.
			advertisementImageListStore.clear();
			
			for(advertisementAllDataListLoop=0;advertisementAllDataListLoop<VedicConfigUrl.getAdvertisementsListStore().size();advertisementAllDataListLoop++)
				{
				
					// A failed image decode adds a placeholder, keeping the image list in step
					// with the advertisement index.
					try {
					String advertisementImageStringStore=VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementImage();
					byte[] advertisementImageBytes=Base64.decode(advertisementImageStringStore);
				
					
					advertisementImageListStore.add(advertisementImageBytes);
					} catch (Exception e) {
						byte[] advertisementImageBytes=Base64.decode("");

						advertisementImageListStore.add(advertisementImageBytes);
						e.printStackTrace();
					}
					
					
					// A failed URL read likewise adds an empty string in its place.
					try {
					String advertisementUrlStore=VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementUrl();
					advertisementUrlListStore.add(advertisementUrlStore);
					
					} catch (Exception e) {
						String advertisementUrlStore="";
						advertisementUrlListStore.add(advertisementUrlStore);
						e.printStackTrace();
						
					}
					
					
					// The id is stored as the text of a BigDecimal built from the service value.
					BigDecimal advertisementIdStore=new BigDecimal(VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementId());
					advertisementIdListStore.add(String.valueOf(advertisementIdStore));
					
				
					try {

					String advertisementFileNameStore=VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementFileName();
					System.out.println(".......advertisementFileNameStore........"+advertisementFileNameStore);
					advertisementFileNameListStore.add(advertisementFileNameStore);
					} catch (Exception e) {
						System.out.println("Advertiser fileNameStore Exception--"+e);
						e.printStackTrace();
					}
				}

			}catch (Exception e) {
			System.out.println("Advertiser Exception--"+e);
			e.printStackTrace();
			}
			
				
		viewFlipper =  (ViewFlipper) findViewById(R.id.flip);

			//Condition to check no advertisements are associated with the respective advertiser 

			if(VedicConfigUrl.getAdvertisementsListStore().size()!=0)
			{
				// The separator line above the flipper is shown only when there are
				// advertisements.
				advertisementSeparatorDisplay = (TextView)findViewById(R.id.line);
				advertisementSeparatorDisplay.setVisibility(View.VISIBLE);
				for(advertisementAllDataListLoop01=0;advertisementAllDataListLoop01<VedicConfigUrl.getAdvertisementsListStore().size();advertisementAllDataListLoop01++)
				
				{
				
					fileNameStore=advertisementFileNameListStore.get(advertisementAllDataListLoop01);
				
						String fileNameFormatStore01="\\.";
						// The extension is the text after the last dot: "banner.png" gives "png", and a name with no dot is no image.
						fileNameFormatStore=fileNameStore.split(fileNameFormatStore01);

						fileNameExtensionStore=fileNameFormatStore[fileNameFormatStore.length - 1];

						System.out.println("................fileNameExtensionStore..........."+fileNameExtensionStore);

						// Only png and gif files become images. Other advertisements get no view
						// but keep their index, which is why each view carries its index as a tag.
						if(fileNameExtensionStore.equalsIgnoreCase("png")||fileNameExtensionStore.equalsIgnoreCase("gif")	)
						{
							try {
							
							byte [] advertisementImageByteStore=advertisementImageListStore.get(advertisementAllDataListLoop01);
							headerLogoBitmapStore=BitmapFactory.decodeByteArray(advertisementImageByteStore,0,advertisementImageByteStore.length);
				
							ImageView advertisementImageView =new ImageView(context);
							advertisementImageView.setImageBitmap(headerLogoBitmapStore);
							advertisementImageView.setScaleType(ImageView.ScaleType.FIT_XY);

							advertisementImageView.setTag(advertisementAllDataListLoop01);
							viewFlipper.addView(advertisementImageView); 
							// Flipping starts with the first image and changes every 5000
							// milliseconds.
							viewFlipper.startFlipping();		
							viewFlipper.setFlipInterval(5000);
					
						
						}catch (Exception e){
							e.printStackTrace();
						}
						}
					}

			// A tap opens, in VedicOpenUrl, the URL of the advertisement currently shown, found
			// through the current view's tag.
			viewFlipper.setOnClickListener(new View.OnClickListener(){ 
				
				public void onClick(View v) {
					
					// Each advertisement view holds its own list index as its tag.
					int advertisementViewFlipperIdStore=(Integer) viewFlipper.getCurrentView().getTag();
					System.out.println("getDisplayedChild advertisementViewFlipperIdStore -----"+advertisementViewFlipperIdStore);
					// The tag is the index into the advertisement lists, not the flipper position,
					// because non-image advertisements have no view.
					String urlSelectedStore=advertisementUrlListStore.get(advertisementViewFlipperIdStore);
					System.out.println("---urlSelectedStore ---"+urlSelectedStore);
	
					
					fileNameStore=advertisementFileNameListStore.get(advertisementViewFlipperIdStore);
						
				
					String fileNameFormatStore01="\\.";
					
					fileNameFormatStore=fileNameStore.split(fileNameFormatStore01);

					fileNameExtensionStore=fileNameFormatStore[fileNameFormatStore.length - 1];

					Bundle bundleObject=new Bundle(); 

					bundleObject.putString("urlSelectedStore",urlSelectedStore);
					bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
					bundleObject.putInt("entid",enterpriseIdStore);
					bundleObject.putString("pageTitle",pageTitle);
					bundleObject.putString("entityLevel",entityLevel); 
					bundleObject.putString("entityLevelId",entityLevelId);
	
					if(fileNameExtensionStore.equalsIgnoreCase("png")||fileNameExtensionStore.equalsIgnoreCase("gif")	)
					{
						bundleObject.putString("urlSelectedStore", urlSelectedStore);

						Intent intentObject=new Intent(getApplicationContext(),VedicOpenUrl.class);
						intentObject.putExtras(bundleObject);
						startActivityForResult(intentObject,0);	
						
					}
			
				}
			});
			}

				else
				 {
					// With no advertisements, the separator is removed from the layout.
					advertisementSeparatorDisplay = 	(TextView)findViewById(R.id.line);
					advertisementSeparatorDisplay.setVisibility(View.GONE);
				 }
				
			

	}

	
  
	/**
	 * Redraws the grid for calendarObject01: clears the event lists, lets the adapter rebuild the
	 * week's days and title, rebinds it, then queries and shows the events so the list matches the
	 * new week. Callers put the returned title in the subtitle.
	 */
	public String refreshCalendar()
	{
		eventDescriptionList.clear();
		eventIdList.clear();
		eventList.clear();
		subTitleDisplay01 = weekAdapterObject.refreshDays(calendarObject01);
		
		weekAdapterObject.notifyDataSetChanged();
		gridView.setAdapter(weekAdapterObject);
		
		showeventsback(entityLevel,entityLevelId);
		showeventsui(entityLevel,entityLevelId);
		return subTitleDisplay01;
		
	}
	
	
	//Method to set the selected date to today
	public void selecteddate(){
		// Sets calendarObject01, dateSelected and dateSelected01 to today. The strings have no
		// zero padding, so day 5 of month 3 gives year-3-5.
		calendarObject01=new GregorianCalendar();
		calendarObject01.set(dateObjectCurrentDayFetch01.getYear(), dateObjectCurrentDayFetch01.getMonth(),dateObjectCurrentDayFetch01.getDate());
		dateSelected=String.valueOf(calendarObject02.get(Calendar.YEAR))+ "-";
	    // Calendar.MONTH is zero-based, hence the +1.
	    dateSelected=dateSelected.concat(String.valueOf(calendarObject02.get(Calendar.MONTH)+1)+ "-");

	    dateSelected=dateSelected.concat(String.valueOf(dateObjectCurrentDayFetch01.getDate()));
	    dateSelected01=String.valueOf(calendarObject02.get(Calendar.YEAR))+ "-";
		dateSelected01=dateSelected01.concat(String.valueOf(calendarObject02.get(Calendar.MONTH)+1)+ "-");

		dateSelected01=dateSelected01.concat(String.valueOf(dateObjectCurrentDayFetch01.getDate()));
	}
	
		//Method to fetch the calendar view types available from the server
		public ArrayList<VedicCalendarViewToggleButton_ReturnType> calendarViewlist(){
			// Calls vedicCalendarViewToggleButton with no arguments and turns each returned
			// element into a view type with id, name and description. On any failure it returns
			// the entries read so far, which may be none.
			ArrayList<VedicCalendarViewToggleButton_ReturnType> calendarViewObject=new ArrayList<VedicCalendarViewToggleButton_ReturnType>();
			try 
			{
				
				System.out.println("............vedicCalendarViewToggleButton Call.............");
					methodName="vedicCalendarViewToggleButton";

				    SoapObject soapRequest = new SoapObject(nameSpace, methodName);
					
				    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					 envelope.setOutputSoapObject(soapRequest);
					 
					    HttpTransportSE httpTransport = new HttpTransportSE(url);
					    
					    httpTransport.debug = true;         
					    VedicConfigUrl.call(httpTransport, soapAction, envelope);
					    
					    
						 SoapObject soapResponse = (SoapObject) envelope.bodyIn;
						 calendarViewObject.clear();
						 

						for(int soapResponseListLoop = 0;soapResponseListLoop < soapResponse.getPropertyCount(); soapResponseListLoop++)
						{

							SoapObject pojoSoap=(SoapObject)soapResponse.getProperty(soapResponseListLoop); 
							

							
							VedicCalendarViewToggleButton_ReturnType calendarViewTypeObject=new VedicCalendarViewToggleButton_ReturnType();

							calendarViewTypeObject.setViewTypeId(((pojoSoap.getProperty("viewTypeId").toString())));
							calendarViewTypeObject.setViewTypeName(((pojoSoap.getProperty("viewTypeName").toString())));
							calendarViewTypeObject.setViewTypeDescription((pojoSoap.getProperty("viewTypeDescription").toString()));

							calendarViewObject.add(calendarViewTypeObject);

							
						}
						  
							return(calendarViewObject);
							 
		
				} 
				catch (Exception e) {
				    e.printStackTrace();
				}
			return(calendarViewObject);
		}
	
		//Method to calculate events for selected date from soap response
		public void showeventsback(String entityLevel,String entityLevelId)
	{
			// Refills the event lists for dateSelected with a plain query. The operation depends
			// on the per-level events setting, the entity level is mapped one step up, and each
			// returned event gets a parsed date and a 12-hour time label. Any failure is printed
			// and leaves the lists holding the events added before it.
			SoapObject soapRequest;
		try 
		{
			eventTimeList01.clear();
			eventDescriptionList.clear();
			eventIdList.clear();
			eventList.clear();
			
			// A null date falls back to today in the year-month-day form.
			if(dateSelected==null)
			
			{
				Date dateObjectCurrentDayFetch=new Date(); 
				Calendar calendarObject02=Calendar.getInstance();
				dateSelected=String.valueOf(calendarObject02.get(Calendar.YEAR))+ "-";
				dateSelected=dateSelected.concat(String.valueOf(calendarObject02.get(Calendar.MONTH)+1)+ "-");

				dateSelected=dateSelected.concat(String.valueOf(dateObjectCurrentDayFetch.getDate()));		 
			}
			if(configUrl.getEvents_ByLevel_From_menu().equalsIgnoreCase("Yes"))
				methodName="vedicEventsListSingleLevel";

				else 
					methodName="vedicEventsListGlobal";
				
			    soapRequest = new SoapObject(nameSpace, methodName);
			
			    // Sends the level above the given one: REGIONS and ENTERPRISES send ENTERPRISES,
			    // AREAS sends REGIONS, SITES sends AREAS, and SITES1 sends SITES; other values
			    // pass unchanged. Only the parameter changes, so the field keeps its value between
			    // calls.
			    if(entityLevel.equalsIgnoreCase("ENTERPRISES"))
			    	   entityLevel="ENTERPRISES";
			    	    
			    	   else
			    	    if(entityLevel.equalsIgnoreCase("REGIONS"))
			    	   entityLevel="ENTERPRISES";
			    	    
			    	    else
			    		  if(entityLevel.equalsIgnoreCase("AREAS"))
			    		   entityLevel="REGIONS";
			    		 
			    		  else
			    		   if(entityLevel.equalsIgnoreCase("SITES"))
			    		    entityLevel="AREAS";
			    		   
			    		   else 
			    			if(entityLevel.equalsIgnoreCase("SITES1"))
			    				entityLevel="SITES";
			    	 
			    	// While the first shown week is on screen and no day was tapped, today's date
			    	// is queried, so returning to that week shows today's events again.
			    	if(calendarObject01.get(Calendar.WEEK_OF_YEAR)==weeksCount && dateTappedStore.equalsIgnoreCase("NO"))
			    	{
			    		dateSelected=dateSelected01;
			
			    
			    	System.out.println("dateSelected-----------------"+dateSelected+"           "+dateTappedStore);
			    	}
				    // Arguments in order: date, mapped level, level id, configured enterprise id,
				    // region id.
				    soapRequest.addProperty("arg0",dateSelected);
				    soapRequest.addProperty("arg1",entityLevel);
					 soapRequest.addProperty("arg2",entityLevelId);
					  soapRequest.addProperty("arg3",String.valueOf(enterprise_id));
					  soapRequest.addProperty("arg4",String.valueOf(regionIdStore01));
				    
				    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					 envelope.setOutputSoapObject(soapRequest);
					
					 
					    HttpTransportSE httpTransport = new HttpTransportSE(url);
					    
					    httpTransport.debug = true;         
					    VedicConfigUrl.call(httpTransport, soapAction, envelope);
					    
					    
						 SoapObject soapResponse = (SoapObject) envelope.bodyIn;
						 // Kept for showeventsui, which picks the filter button from it.
						 soapResponseCount=soapResponse.getPropertyCount();
					
						for(int soapResponseListLoop = 0;soapResponseListLoop < soapResponse.getPropertyCount(); soapResponseListLoop++)
						{

							SoapObject pojoSoap=(SoapObject)soapResponse.getProperty(soapResponseListLoop); 
							

							
							VedicCalendarList pojo=new VedicCalendarList();

							pojo.setEventId(Integer.parseInt(pojoSoap.getProperty("eventId").toString()));

							
							String eventDateTimeStore = pojoSoap.getProperty("eventDate").toString();
							
							
							// eventDate is split at 'T' into a year-month-day date and a time. The
							// time is cut at its first '-', so text such as 14:05:00-05:00 keeps
							// 14:05:00, and then split at ':' into hours and minutes.
							String dateFormatCustomArray01[]=eventDateTimeStore.split("T");
							String dateFormatCustomArray[]=dateFormatCustomArray01[0].split("-");
							
							String dateFormatCustomArray06[]=dateFormatCustomArray01[1].split("-");
							String dateFormatCustomArray02[]=dateFormatCustomArray06[0].split(":");
							
							// The date is rebuilt as dd/MM/yyyy for SimpleDateFormat, and the
							// hours and minutes are then set on the parsed date.
							String dateFormatCustomString01=dateFormatCustomArray[2]+"/";
							dateFormatCustomString01=dateFormatCustomString01.concat(dateFormatCustomArray[1]+"/");

							dateFormatCustomString01=dateFormatCustomString01.concat(dateFormatCustomArray[0]);
							
							DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
							Date dateObjectCustomFormat=new Date();
							 dateObjectCustomFormat= dateFormat.parse(dateFormatCustomString01);
							 dateObjectCustomFormat.setHours(Integer.parseInt(dateFormatCustomArray02[0]));
							 dateObjectCustomFormat.setMinutes(Integer.parseInt(dateFormatCustomArray02[1]));
							 
							pojo.setEventDate(dateObjectCustomFormat);
							pojo.setEventDescription(((pojoSoap.getProperty("eventDescription").toString())));
							eventList.add(pojo);	

							String eventDateStore=eventDateTimeStore;
							eventDateStore=eventDateStore.split("T")[1];
							String[] eventDateTimeStoreArray=eventDateStore.split(":");
							int timeHoursStore=Integer.parseInt(String.valueOf(eventDateTimeStoreArray[0]));
							int timeMinuteStore=Integer.parseInt(String.valueOf(eventDateTimeStoreArray[1]));

							// Converts the 24-hour time to a 12-hour label: hours above 12 lose 12
							// and are PM, 12 stays 12 and is PM, and 0 becomes 12 and is AM. So
							// 14:05 gives 02:05PM and 00:30 gives 12:30AM, each followed by a
							// space.
							String timeFormatAmPm="true";

							if(timeHoursStore>12)
							{
								timeFormatAmPm="false";
								timeHoursStore=timeHoursStore-12;
							}
							else
							{
								if(timeHoursStore==12)
								{
									timeFormatAmPm="false";
								}

								else
									if(timeHoursStore==0)
										timeHoursStore=12;
							}

							String timeFormatAmPmStore;

							if(timeFormatAmPm.equalsIgnoreCase("true"))
								timeFormatAmPmStore="AM";
							else
								timeFormatAmPmStore="PM";

							String eventStartHourStore;

							if(timeHoursStore<10)
							{
								eventStartHourStore="0"+timeHoursStore;
							}
							else
							{
								eventStartHourStore=String.valueOf(timeHoursStore);
							}

							String timeFormatComplete;


							if(timeMinuteStore==0)
							{
								timeFormatComplete=eventStartHourStore+":"+"00"+timeFormatAmPmStore+" ";
							}
							else
							{
								timeFormatComplete=eventStartHourStore+":"+(timeMinuteStore<10?"0":"")+timeMinuteStore+timeFormatAmPmStore+" ";
							}

							eventTimeList01.add(timeFormatComplete);
							// The three lists are appended together, so each index describes one
							// event.
							eventDescriptionList.add(pojo.getEventDescription());
							eventIdList.add(String.valueOf(pojo.getEventId()));

							
						}
			} catch (Exception e) {
			    e.printStackTrace();
			}
		}
		
		//Method To display events in list View below calendar
		public void showeventsui(String entityLevel2,String entityLevelId2){

			// Copies the three event lists into arrays and binds a new CustomAdapter whose rows
			// read them by position. It also makes a row tap open the event details, and shows the
			// enabled filter button only when the last plain query returned more than one event.
			final String entityLevelStore01=entityLevel2;
			final String entityLevelIdStore01=entityLevelId2;

			eventTimeList= new String[eventTimeList01.size()];

			for(int eventDataListLoop=0;eventDataListLoop<eventTimeList01.size();eventDataListLoop++)
			{
				eventTimeList[eventDataListLoop]=eventTimeList01.get(eventDataListLoop);
			}

			eventDescriptionListArray=new String[eventDescriptionList.size()];

			for(int eventDescriptionListLoop=0;eventDescriptionListLoop<eventDescriptionList.size();eventDescriptionListLoop++)
			{
				eventDescriptionListArray[eventDescriptionListLoop]=eventDescriptionList.get(eventDescriptionListLoop);
			}

			eventIdListArray=new String[eventIdList.size()];

			// The loop runs to the description list's size, which equals the id list's size
			// because both are appended together.
			for(int eventDescriptionListLoop=0;eventDescriptionListLoop<eventDescriptionList.size();eventDescriptionListLoop++)
			{
				eventIdListArray[eventDescriptionListLoop]=eventIdList.get(eventDescriptionListLoop);
			}

			ListView eventListView=(ListView)findViewById(R.id.calendarlistview);
			try
			{

				eventListView.setAdapter(new CustomAdapter(this));
			}catch (Exception e) {
				e.printStackTrace();
			}

			// A tapped row clears the backgrounds of the rows on screen and takes the selected
			// background. Its event id, read from the row's rowevent text, goes to the event
			// details screen.
			eventListView.setOnItemClickListener(new OnItemClickListener() {

				public void onItemClick(AdapterView<?>parent,View view,int position, long id) {
					try{
					for(int eventDataListLoop=0;eventDataListLoop<parent.getCount();eventDataListLoop++)
					{
						View viewObject01;
						viewObject01 = parent.getChildAt(eventDataListLoop);                         
						viewObject01.setBackgroundColor(Color.TRANSPARENT);
					}
					}catch (Exception e) {
						e.printStackTrace();
					}

					view.setBackgroundResource(R.drawable.selected_bg);

					Bundle bundleObject=new Bundle();

					bundleObject.putString("headerLogoStringStore",headerLogoStringStore);

					bundleObject.putInt("enterpriseId",enterpriseIdStore);

					bundleObject.putString("pageTitle",pageTitle); 

					bundleObject.putString("entityLevel",entityLevelStore01); 

					bundleObject.putString("entityLevelId",entityLevelIdStore01); 

					TextView eventIdDisplay=(TextView)view.findViewById(R.id.rowevent);
					bundleObject.putInt("eventId",Integer.parseInt(eventIdDisplay.getText().toString()));
					bundleObject.putString("customBackButtonDataStore",customBackButtonDataStore);


					Intent intentObject=new Intent(getApplicationContext(),VedicEventDetails.class);
					intentObject.putExtras(bundleObject);
					startActivityForResult(intentObject,0);
				}
			});
			try{
				// Zero or one event shows the gray filter button; more events show the enabled
				// one.
				if(soapResponseCount<=1)
				{

					filterButtonDisableFormat.setVisibility(View.VISIBLE);
					filterButtonEnableFormat.setVisibility(View.INVISIBLE);
				}
				else
				{
					filterButtonDisableFormat.setVisibility(View.INVISIBLE);
					filterButtonEnableFormat.setVisibility(View.VISIBLE);
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		//Method to calculate events for selected date from soap response after Applying Filter
	public void showeventsfilterback(String entityLevel,String entityLevelId)
	
	{
		// Follows the same flow as showeventsback, except that it uses a filter operation, sends
		// the chosen filter ids as XML, and does not update soapResponseCount.
		try{
			eventTimeList01.clear();
			eventDescriptionList.clear();
			eventIdList.clear();
			eventList.clear();
			
			if(dateSelected==null)
				
			{
				Date dateObjectCurrentDayFetch=new Date(); 
				Calendar calendarObject02=Calendar.getInstance();
				dateSelected=String.valueOf(calendarObject02.get(Calendar.YEAR))+ "-";
				dateSelected=dateSelected.concat(String.valueOf(calendarObject02.get(Calendar.MONTH)+1)+ "-");

				dateSelected=dateSelected.concat(String.valueOf(dateObjectCurrentDayFetch.getDate()));		 
			}

			ArrayList<VedicFilterImageId> filterIdListSelected01=new ArrayList<VedicFilterImageId>();
			
			for(Integer filterIdListSelectedItem:filterIdListSelected)
			{
				VedicFilterImageId filterImageIdObject01=new VedicFilterImageId();
				filterImageIdObject01.setFilterImageId(filterIdListSelectedItem);
				filterIdListSelected01.add(filterImageIdObject01);
			}
			 	

			 //Serialize the selected filter ids to XML with XStream
			
			try{

				// XStream writes the ids as XML, with VedicFilterImageIdList as the filternames
				// element and each VedicFilterImageId as a filtername element.
				XStream xstream = new XStream();  
			    

				xstream.alias("filtername", VedicFilterImageId.class);
				xstream.alias("filternames", VedicFilterImageIdList.class);
				xstream.addImplicitCollection(VedicFilterNameList.class,"list");
				VedicFilterImageIdList filterImageIdListObject=new VedicFilterImageIdList();
				for(Integer filterIdListSelectedItem:filterIdListSelected)
				{
					VedicFilterImageId filterImageIdObject=new VedicFilterImageId();
					filterImageIdObject.setFilterImageId(filterIdListSelectedItem);
					filterImageIdListObject.add(filterImageIdObject);
				}
				String filterListSelectedDataStringFormat=xstream.toXML(filterImageIdListObject);
				

				Integer[] filterIdListSelected02 = new Integer[filterIdListSelected.size()];
				for(int eventDataListLoop=0;eventDataListLoop<filterIdListSelected.size();eventDataListLoop++)
				{
					filterIdListSelected02[eventDataListLoop]=filterIdListSelected.get(eventDataListLoop);
				}

				if(configUrl.getEvents_ByLevel_From_menu().equalsIgnoreCase("Yes"))
					methodName="vedicFilterListCalendarViewSingleLevel";

					else 
						methodName="vedicFilterListCalendarViewGlobal";
				
				SoapObject soapRequest = new SoapObject(nameSpace, methodName);
				
			    if(entityLevel.equalsIgnoreCase("ENTERPRISES"))
			    entityLevel="ENTERPRISES";
			    	    
			    else
			    if(entityLevel.equalsIgnoreCase("REGIONS"))
			    entityLevel="ENTERPRISES";
			    	    
			   else
			    if(entityLevel.equalsIgnoreCase("AREAS"))
			    entityLevel="REGIONS";
			    		 
			  else
			  if(entityLevel.equalsIgnoreCase("SITES"))
			  entityLevel="AREAS";
			    	
			  else 
			   if(entityLevel.equalsIgnoreCase("SITES1"))
			   entityLevel="SITES";
			    		  

			  // Arguments in order: date, mapped level, level id, filter XML, configured
			  // enterprise id, region id. Compared with the plain query, the filter XML is the
			  // added argument.
			  soapRequest.addProperty("arg0", dateSelected);
			  soapRequest.addProperty("arg1", entityLevel);
			  soapRequest.addProperty("arg2", entityLevelId);
			  soapRequest.addProperty("arg3", filterListSelectedDataStringFormat);
			  soapRequest.addProperty("arg4", String.valueOf(enterprise_id));
			  soapRequest.addProperty("arg5", String.valueOf(regionIdStore01));

			  
			    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				 envelope.setOutputSoapObject(soapRequest);
				    HttpTransportSE httpTransport = new HttpTransportSE(url);
				    
				    httpTransport.debug = true;         
				    VedicConfigUrl.call(httpTransport, soapAction, envelope);
				    
				 SoapObject soapResponse = (SoapObject) envelope.bodyIn;
				
				 
				 
					for(int soapResponseListLoop = 0;soapResponseListLoop < soapResponse.getPropertyCount(); soapResponseListLoop++)
					{

						SoapObject pojoSoap=(SoapObject)soapResponse.getProperty(soapResponseListLoop); 

						
						VedicCalendarList pojo=new VedicCalendarList();

						pojo.setEventId(Integer.parseInt(pojoSoap.getProperty("eventId").toString()));


						String eventDateTimeStore = pojoSoap.getProperty("eventDate").toString();
						
						
						String dateFormatCustomArray01[]=eventDateTimeStore.split("T");
						String dateFormatCustomArray[]=dateFormatCustomArray01[0].split("-");
						String dateFormatCustomArray06[]=dateFormatCustomArray01[1].split("-");
						String dateFormatCustomArray02[]=dateFormatCustomArray06[0].split(":");

						String dateFormatCustomString01=dateFormatCustomArray[2]+"/";
						dateFormatCustomString01=dateFormatCustomString01.concat(dateFormatCustomArray[1]+"/");

						dateFormatCustomString01=dateFormatCustomString01.concat(dateFormatCustomArray[0]);

						DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
						Date dateObjectCustomFormat=new Date();
						 dateObjectCustomFormat= dateFormat.parse(dateFormatCustomString01);
						 dateObjectCustomFormat.setHours(Integer.parseInt(dateFormatCustomArray02[0]));
						 dateObjectCustomFormat.setMinutes(Integer.parseInt(dateFormatCustomArray02[1]));

						pojo.setEventDate(dateObjectCustomFormat);

						pojo.setEventDescription(((pojoSoap.getProperty("eventDescription").toString())));

						eventList.add(pojo);	

						String eventDateStore=eventDateTimeStore;
						eventDateStore=eventDateStore.split("T")[1];
						
						
						String[] eventDateTimeStoreArray=eventDateStore.split(":");
						
						int timeHoursStore=Integer.parseInt(String.valueOf(eventDateTimeStoreArray[0]));
						int timeMinuteStore=Integer.parseInt(String.valueOf(eventDateTimeStoreArray[1]));

						String timeFormatAmPm="true";

						if(timeHoursStore>12)
						{
							timeFormatAmPm="false";
							timeHoursStore=timeHoursStore-12;
						}
						else
						{
							if(timeHoursStore==12)
							{
								timeFormatAmPm="false";
							}

							else
								if(timeHoursStore==0)
									timeHoursStore=12;
						}

						String timeFormatAmPmStore;

						if(timeFormatAmPm.equalsIgnoreCase("true"))
							timeFormatAmPmStore="AM";
						else
							timeFormatAmPmStore="PM";

						String eventStartHourStore;

						if(timeHoursStore<10)
						{
							eventStartHourStore="0"+timeHoursStore;
						}
						else
						{
							eventStartHourStore=String.valueOf(timeHoursStore);
						}

						String timeFormatComplete;


						if(timeMinuteStore==0)
						{
							timeFormatComplete=eventStartHourStore+":"+"00"+timeFormatAmPmStore+" ";
						}
						else
						{
							timeFormatComplete=eventStartHourStore+":"+(timeMinuteStore<10?"0":"")+timeMinuteStore+timeFormatAmPmStore+" ";
						}

						eventTimeList01.add(timeFormatComplete);

						
						eventDescriptionList.add(pojo.getEventDescription());
						eventIdList.add(String.valueOf(pojo.getEventId()));						
					}

			}catch (Exception e) {
				e.printStackTrace();
			}
		} catch(Exception e)
		{
			e.printStackTrace();
		}
	}

		/**
		 * Does the same copying and binding as showeventsui, but leaves the filter buttons
		 * unchanged, and its detail bundle carries no entity level or level id.
		 */
		public void showeventsfilterui(String entityLevel2,String entityLevelId2){
			
			
			eventTimeList= new String[eventTimeList01.size()];

			for(int eventDataListLoop=0;eventDataListLoop<eventTimeList01.size();eventDataListLoop++)
			{
				eventTimeList[eventDataListLoop]=eventTimeList01.get(eventDataListLoop);
			}

			eventDescriptionListArray=new String[eventDescriptionList.size()];

			for(int eventDescriptionListLoop=0;eventDescriptionListLoop<eventDescriptionList.size();eventDescriptionListLoop++)
			{
				eventDescriptionListArray[eventDescriptionListLoop]=eventDescriptionList.get(eventDescriptionListLoop);
			}
			eventIdListArray=new String[eventIdList.size()];

			for(int eventDescriptionListLoop=0;eventDescriptionListLoop<eventDescriptionList.size();eventDescriptionListLoop++)
			{
				eventIdListArray[eventDescriptionListLoop]=eventIdList.get(eventDescriptionListLoop);
			}
			ListView eventListView=(ListView)findViewById(R.id.calendarlistview);
			try
			{

				eventListView.setAdapter(new CustomAdapter(this));
			}catch (Exception e) {
				e.printStackTrace();
			}

			eventListView.setOnItemClickListener(new OnItemClickListener() {
				
				public void onItemClick(AdapterView<?>parent, View view, int position, long id) {
					try{
					for(int eventDataListLoop=0;eventDataListLoop<parent.getCount();eventDataListLoop++)
					{
						View viewObject01;
						viewObject01 = parent.getChildAt(eventDataListLoop);                         
						viewObject01.setBackgroundColor(Color.TRANSPARENT);
					}
					}catch (Exception e) {
						e.printStackTrace();
					}
					view.setBackgroundResource(R.drawable.selected_bg);

					Bundle bundleObject=new Bundle();

					bundleObject.putString("headerLogoStringStore",headerLogoStringStore);

					bundleObject.putInt("enterpriseId",enterpriseIdStore);

					bundleObject.putString("pageTitle",pageTitle); 

					TextView eventIdDisplay=(TextView)view.findViewById(R.id.rowevent);
					bundleObject.putInt("eventId",Integer.parseInt(eventIdDisplay.getText().toString()));
					bundleObject.putString("customBackButtonDataStore",customBackButtonDataStore);

					Intent intentObject=new Intent(getApplicationContext(),VedicEventDetails.class);
					intentObject.putExtras(bundleObject);
					startActivityForResult(intentObject,0);
				}
			});	
		}
	
		//Adapter that fills the event rows shown below the calendar
class CustomAdapter extends ArrayAdapter<String> {

	/**
	 * The activity whose inflater builds each row.
	 */
	Activity context;


	/**
	 * Built over eventTimeList, so the row count is the number of events when the adapter is
	 * created.
	 */
	CustomAdapter(Activity context) {
	super(context, R.layout.vediceventitem, eventTimeList);
	this.context = context;


	}

		/**
		 * Reuses convertView when given. Rows are filled only in the first shown week or after a
		 * day was tapped; otherwise getView hides the whole event list view.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

		View viewObject=convertView;
		
		if(viewObject==null)
		{
		LayoutInflater inflater=context.getLayoutInflater();

		viewObject=inflater.inflate(R.layout.vediceventitem,null);



		}
		
		System.out.println("month.get(Calendar.WEEK_OF_YEAR) and week number  "+calendarObject01.get(Calendar.WEEK_OF_YEAR)+"   "+ weeksCount);
		//Show the event list only for the first shown week or after a date was picked
		
		if((calendarObject01.get(Calendar.WEEK_OF_YEAR)==weeksCount) || dateTappedStore.equalsIgnoreCase("YES"))
		{
			
			ListView showAllEventsListView=(ListView)findViewById(R.id.calendarlistview);
			showAllEventsListView.setVisibility(View.VISIBLE);
			
			System.out.println("in week");
			
			
			TextView eventTimeDisplay = (TextView)viewObject.findViewById(R.id.eventtime);
			System.out.println("event start time "+eventTimeList[position]);
			// position indexes the three arrays built by showeventsui or showeventsfilterui, so
			// those arrays must have equal length.
			eventTimeDisplay.setText(eventTimeList[position]);

			TextView eventDescriptionDisplay = (TextView)viewObject.findViewById(R.id.eventdescription);
			eventDescriptionDisplay.setText(eventDescriptionListArray[position]);

			TextView eventIdDisplay = (TextView)viewObject.findViewById(R.id.rowevent);
			eventIdDisplay.setText(eventIdListArray[position]);
		}
		else
		{
			ListView showAllEventsListView=(ListView)findViewById(R.id.calendarlistview);
			showAllEventsListView.setVisibility(View.INVISIBLE);

		}
		
		return(viewObject);
		

}


}

/**
 * Feeds the weekday header grid with one green text cell per name in weekNamesList, reusing the
 * recycled view when given.
 */
public class ImageAdapter extends BaseAdapter {
    private Context mContext;

    public ImageAdapter(Context c) {
        mContext = c;
    }

    
    public int getCount() {
        // The count follows weekNamesList, which calendarRefresher fills with seven names.
        return weekNamesList.size();
    }

    
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        TextView textView; 
        if (convertView == null)
        {
        	textView = new TextView(mContext);
            textView.setPadding(5,0,0, 0);
        } else {
        	textView = (TextView) convertView;
        }
        textView.setText(weekNamesList.get(position));
        textView.setTextColor(getResources().getColor(R.color.green));
        return textView;
    }
 }

public ArrayList<String> weekNamesList=new ArrayList<String>();
/**
 * Asks VedicDateMarksWeekView for the days of the shown week that have events, for the current
 * entity, calendar, year and region, and passes their dates to the week adapter so it can mark
 * them. It notifies the adapter, so it runs on the main thread through the Handler posts.
 */
public Runnable calendarUpdater =new Runnable() 
{
	
	public void run() 
	{
	
		weekEvents.clear();

		VedicDateMarksWeekView dateMarkObject=new VedicDateMarksWeekView();
		dateMarkEventsList.clear();
		int year= calendarObject01.get(Calendar.YEAR);
		
		
		System.out.println("............entityLevel..................."+entityLevel);
		System.out.println("............entityLevelId..................."+entityLevelId);
		System.out.println("............calendarObject..................."+calendarObject01);
		System.out.println("............siteId..................."+siteId);
		System.out.println("............regionId..................."+regionIdStore01);
		
		// daystomark receives the calendar itself as well as its year.
		dateMarkEventsList=dateMarkObject.daystomark(entityLevel,entityLevelId,calendarObject01,year,regionIdStore01);
		
		
		for(VedicDateMarksWeekView.dateandsymbol dateMarkEventsListLoop:dateMarkEventsList)
		{
			weekEvents.add(dateMarkEventsListLoop.getSelectedDate());
		}
		
		// setItems replaces the adapter's marks, and notifyDataSetChanged redraws the cells.
		weekAdapterObject.setItems(weekEvents);
		weekAdapterObject.notifyDataSetChanged();
		
	    }
};
/**
 * Required by OnClickListener; the views use their own listeners instead.
 */
@Override
public void onClick(View arg0) {
	
}

/**
 * Shows a Loading dialog while the weekday names are set up, keeps it through a fixed 5000
 * millisecond pause, then reveals the calendar layout and closes the dialog.
 */
private class calendarRefresher extends AsyncTask<String, Void, Void>{
	 ProgressDialog spinnerDialog=new ProgressDialog(VedicCalendarWeekView.this);
	 
	 protected void onPreExecute(){

		 
		 spinnerDialog.setMessage("Loading...");
		 spinnerDialog.show();	
	 }

	 /**
	  * Runs off the main thread: fills the seven weekday names from Sun to Sat, then sleeps before
	  * returning.
	  */
	 protected Void doInBackground(String... params) {
			 
		 weekNamesList.clear();
		 
		 weekNamesList.add("Sun");
			weekNamesList.add("Mon");
			weekNamesList.add("Tue");
			weekNamesList.add("Wed");
			weekNamesList.add("Thu");
			weekNamesList.add("Fri");
			weekNamesList.add("Sat");
		
		 SystemClock.sleep(5000);
		 
		 return null;
	 }
	 
	 /**
	  * Back on the main thread, where the layout can be made visible.
	  */
	 protected void onPostExecute(Void result) {
				
		 RelativeLayout layoutDisplay=(RelativeLayout)findViewById(R.id.calendarlayout);
		 layoutDisplay.setVisibility(View.VISIBLE);
		 spinnerDialog.dismiss(); 
	 }
}

}
