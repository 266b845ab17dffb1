/*
 * Runs a month calendar screen: a grid of days with event days marked, a list of the events on the
 * selected date, buttons that step one month back or forward, and links to a filter screen, a
 * weekly view, event details, a custom menu and a rotating advertisement banner. Events come from
 * SOAP calls. showeventsback or showeventsfilterback must run first to refill the shared time,
 * description and id lists, and showeventsui or showeventsfilterui then copy those lists into the
 * arrays that CustomAdapter reads by position. calendarObject01 holds the shown month and
 * dateSelectedStore01 holds the selected day as year-month-day text, and both are shared by the
 * fetches, the grid adapter and calendarUpdater, which marks event days. filterStatus, taken from
 * the starting intent, chooses the plain path (BEFOREFILTER) or the filtered path (AFTERFILTER) in
 * onCreate.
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
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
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

import com.belvetec.jaxws.VedicCalendarList;
import com.belvetec.jaxws.VedicCalendarViewToggleButton_ReturnType;
import com.thoughtworks.xstream.XStream;

import java.math.BigDecimal;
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

/* CALENDAR ACTIVITY CLASS*/

@SuppressWarnings("deprecation") 

public class VedicCalendarMonthView extends Activity  implements CustomMenu.OnMenuItemSelectedListener {
	
	/*----------- Private variable declaration for calendar activity -----------------*/
	
	public static final int menuItem01 = 1;
	/**
	 * Ids of the custom menu entries, matched in MenuItemSelectedEvent. loadMenuItems adds items
	 * only with ids 1, 2 and 4, so the branch for id 3 runs only if the menu reports that id.
	 */
	public static final int menuItem02 = 2;
	public static final int menuItem03 = 3;
	public static final int menuItem04 = 4;
	
	/**
	 * Extras of the intent that started this screen. They are null when the screen starts without
	 * extras, and onCreate then takes the default path based on today's date.
	 */
	Bundle bundleObject;
	private int siteId;
	/**
	 * Read from the "siteId" extra, like siteId. The filter buttons put siteId and then siteId01
	 * under the same key, so the value sent is siteId01.
	 */
	public int siteId01;
	private int enterpriseIdStore;
	private int eventIdStore;
	private String pageTitle;
	private int areaIdStore;
	private int regionIdStore;
	/**
	 * Either "BEFOREFILTER" (plain event fetch and display) or "AFTERFILTER" (fetch limited to the
	 * selected filter ids). When the screen starts with extras, the extra replaces this default.
	 */
	private String filterStatus="BEFOREFILTER";
	private Bitmap headerLogoBitmapStore;
	private TextView pageTitleMod;
	private TextView aboutTitle;
	private String methodName=null;
	
	/**
	 * Selected date as year-month-day text with an unpadded, 1-based month and day. For example,
	 * March 7 gives the year followed by "-3-7". It is sent as arg0 to the event services and is
	 * split on "-" wherever the date is rebuilt.
	 */
	private String dateSelectedStore01;

	/**
	 * Grid adapter for the shown month. refreshCalendar replaces it, and calendarUpdater gives it
	 * the list of marked days.
	 */
	public VedicCalendarAdapterMonthView calendarAdapterObject;
    /**
     * eventTimeList, eventDescriptionList01 and eventIdList are the arrays CustomAdapter reads at
     * the same position for one row. They are copied from the three lists below, so they must be
     * rebuilt together after every fetch.
     */
    private String[] eventTimeList;
    private String[] eventDescriptionList01;
	/**
	 * Set once when the activity instance is created. selecteddate takes the day of month for
	 * dateSelectedStore01 from it.
	 */
	Date dateObjectCurrentDayFetch01 = new Date();
	private String eventIdList[];
	/**
	 * Also created with the activity. selecteddate takes the year and 1-based month of
	 * dateSelectedStore01 from it.
	 */
	Calendar calendarObject02 = Calendar.getInstance();
	/**
	 * The month shown in the grid. Month paging changes this object in place and then sets its day
	 * of month to the selected day, so the adapter and calendarUpdater see the new month.
	 */
	public Calendar calendarObject01;
	/**
	 * Weekday header labels. calendarRefresher fills it, and ImageAdapter reads its size and
	 * items.
	 */
	public ArrayList<String> weekNamesList = new ArrayList<String>();
	
	/*------------ xml parser input variables ------------*/
	
	private List<String> eventTimeListStore=new ArrayList<String>();
	private List<String> eventDescriptionList=new ArrayList<String>();

	private List<String> eventIdList01=new ArrayList<String>();

	/**
	 * Day marks for the shown month. Each run of calendarUpdater replaces this list with the
	 * result of daystomark.
	 */
	public List<VedicDateMarksMonthView.dateandsymbol> dateMarkEventsList=new ArrayList<VedicDateMarksMonthView.dateandsymbol>();
	/**
	 * Parsed events from the last fetch, each with id, date and description. In onCreate it is
	 * also replaced with the result of the adapter's gettingevents.
	 */
	private ArrayList<VedicCalendarList> eventList=new ArrayList<VedicCalendarList>();

	/**
	 * Day strings taken from getSelectedDate of each mark. calendarUpdater passes them to the grid
	 * adapter through setItems.
	 */
	public ArrayList<String> monthEvents;
	/**
	 * A Handler created with no arguments posts to the thread that creates it. Here that is the UI
	 * thread, so calendarUpdater runs after the current click or onCreate returns.
	 */
	public Handler handler;
	private GridView gridView;
	private GridView gridView01;
	/**
	 * Only one of the two filter buttons is visible at a time. showeventsui shows the gray one
	 * when the last plain fetch returned at most one event.
	 */
	private Button filterButtonEnableFormat;
	private Button filterButtonDisableFormat;
	
	private String entityLevel;
	private String entityLevelId;
	
	private String headerLogoStringStore=null;
	/**
	 * Number of items in the last plain event response. Only showeventsback sets it, so after a
	 * filtered fetch the count from the last plain fetch stays in place.
	 */
	private Integer soapResponseCount=0;
	/**
	 * Holds the "areaDescription" extra. openmapactivity compares it with "AREADESC". When it is
	 * null, that comparison throws and the catch there builds the map bundle from the stored
	 * entity level instead.
	 */
	private String areaDescriptionPageIdentifier=null;
	
	// advertisement controls
	public TextView advertisementSeparatorDisplay;
	String urlSelectedStore;
	private ViewFlipper viewFlipper;
	/**
	 * Loop counters kept as fields. advertisers uses the first to build the lists and the second
	 * to add the banner views.
	 */
	int advertisementAllDataListLoop;
	/**
	 * The URL, id, file name and image lists are meant to share one index per advertisement. The
	 * URL and image lists get an entry even when reading the value throws, and the file name list
	 * gets one only when reading succeeds.
	 */
	private ArrayList<String> advertisementUrlListStore=new ArrayList<String>();
	private ArrayList<String> advertisementIdListStore=new ArrayList<String>();
	private ArrayList<String> advertisementFileNameListStore=new ArrayList<String>();
	private ArrayList<byte[]> advertisementImageListStore=new ArrayList<byte[]>();
	int advertisementAllDataListLoop01;
	private String[] fileNameFormatStore;
	String fileNameStore;
	String fileNameExtensionStore;
	Context context;
		// calendar view by date from db
	private ToggleButton calendarTypeToggleButton;
	/**
	 * View types returned by calendarViewlist. onCreate reads them to label the weekly toggle.
	 */
	private ArrayList<VedicCalendarViewToggleButton_ReturnType> calendarViewTypeList=new ArrayList<VedicCalendarViewToggleButton_ReturnType>();

	/**
	 * Class name taken from the intent text in onCreate. It is passed to the filter screen as
	 * "calendarViewTypeStore".
	 */
	private String calendarViewTypeStore;
	private TextView subTitleDisplay01;
	private String customBackButtonDataStore;
	
	//filter list parameters store
	ArrayList<Integer> filterIdListSelected = new ArrayList<Integer>();
	
	/**
	 * Not used by the code shown here.
	 */
	MediaPlayer mediaPlayer;
	
	/*----------- Web service URL & NameSpace variables for calendar activity-------*/
	
	private static final String nameSpace ="http://tourindia.com/";
	private CustomMenu customMenu;
	private TextView dateDisplay;
	private int dateSelectedStore;
	
	// config file 
	private VedicConfigUrl configUrl=new VedicConfigUrl();
	/**
	 * These initializers run in declaration order after configUrl is created, so configUrl must
	 * stay declared above them. enterpriseId01 is the enterprise sent as arg3 or arg4 in the event
	 * requests, not the one from the extras.
	 */
	int enterpriseId01=configUrl.getEnterpriseId();
	String areasPromptStore=configUrl.getAreas_Prompt();
	String sitesPromptStore=configUrl.getSites_Prompt();
	private String enterpriseName;
	String menuItem03Prompt=configUrl.getMenu_Button03_Prompt();
	/**
	 * SOAP endpoint used by all three service calls in this screen.
	 */
	private final String url=configUrl.getUrl();
	private int enterpriseIdStore01;
	private String entityLevelIdStore;
	private String entityLevelStore;
	private int regionIdStore01;

	/**
	 * SOAP action passed with every request to VedicConfigUrl.call.
	 */
	private static final String soapAction ="MapAppWebServices";
	
	/**
	 * Order in onCreate: hide the layout and start the loading task, read the extras, fetch and
	 * show events, build the grid adapter and post calendarUpdater, wire the month buttons, list,
	 * logo, toggle and menu, and load the advertisements last.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		String[] dateFormatCustomArray;
		super.onCreate(savedInstanceState);
		// A custom title must be requested before setContentView, and its layout is set with
		// setFeatureInt only after the content view exists.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vediccalendarmonth);
		context=this;

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vedicnavigation);
		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.calendarlayout);
		// The main layout stays hidden until calendarRefresher's onPostExecute makes it visible
		// and dismisses the loading dialog.
		mainLayout.setVisibility(View.INVISIBLE);
		new calendarRefresher().execute();
		
		// The view type is taken from the text of Intent.toString(), not from an extra. For a
		// string such as "Intent { cmp=com.belvetec.tourindia/.VedicCalendarMonthView (has extras)
		// }", the piece after the first slash is split on spaces and substring(1) drops the
		// leading dot, giving "VedicCalendarMonthView".
		String getIntentObject = getIntent().toString();
		String[] splitIntent = getIntentObject.split("/"); 
		String[] splitIntent1 = splitIntent[1].split(" "); 
		calendarViewTypeStore = splitIntent1[0].substring(1);
		
		pageTitleMod= (TextView) findViewById(R.id.title);
		aboutTitle = (TextView) findViewById(R.id.title1);
		filterButtonEnableFormat = (Button) findViewById(R.id.filtersubtitle);
		
		gridView = (GridView) findViewById(R.id.gridview);
		// Second grid showing the weekday names through ImageAdapter. Its column width is fixed at
		// 60.
		gridView01=(GridView)findViewById(R.id.gridView1);
		  try {
	            gridView01.setAdapter(new ImageAdapter(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
	            gridView01.setColumnWidth(60);
		
		filterButtonDisableFormat = (Button) findViewById(R.id.filtersubtitlegray);
		
		aboutTitle.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intentObject=new Intent(getApplicationContext(),VedicAbout.class);
				startActivity(intentObject);
			}
		});
		
		// Every key read here is written by the screens this one opens, such as the filter list
		// and the weekly view, when they start it again. Keys that are missing give 0 for ints and
		// null for strings and lists.
		bundleObject=getIntent().getExtras();
		if(bundleObject!=null)
		{
			siteId01=bundleObject.getInt("siteId");
			enterpriseIdStore=bundleObject.getInt("enterpriseId");
			headerLogoStringStore=bundleObject.getString("headerLogoStringStore");
			pageTitle=bundleObject.getString("pageTitle");
			headerLogoStringStore=bundleObject.getString("headerLogoStringStore");
			areaDescriptionPageIdentifier=bundleObject.getString("areaDescription");
			entityLevel=bundleObject.getString("entityLevel");
			entityLevelStore=entityLevel;
			entityLevelId=bundleObject.getString("entityLevelId");
			entityLevelIdStore=entityLevelId;
			System.out.println("in cal entityLevel and id"+entityLevelStore+entityLevelIdStore);
			enterpriseIdStore01=bundleObject.getInt("enterpriseId");
			filterStatus=bundleObject.getString("filterStatus");
			areaIdStore=bundleObject.getInt("areaId");
			regionIdStore=bundleObject.getInt("regionId");
			eventIdStore=bundleObject.getInt("eventId");
			siteId=bundleObject.getInt("siteId");
			filterIdListSelected=bundleObject.getIntegerArrayList("filterIdListSelected");
			regionIdStore01=bundleObject.getInt("regionId");
			customBackButtonDataStore=bundleObject.getString("customBackButtonDataStore");	
		}
		
		// With extras, filterStatus decides the fetch. BEFOREFILTER uses today's date from
		// selecteddate, and AFTERFILTER uses the "dateSelectedStore" extra together with the
		// filter ids.
		if(bundleObject!=null)
		{
			if (filterStatus.equalsIgnoreCase("BEFOREFILTER")) {
				selecteddate();
				showeventsback(entityLevel,entityLevelId);
			}
			else if(filterStatus.equalsIgnoreCase("AFTERFILTER"))
			{
				dateSelectedStore01 = bundleObject.getString("dateSelectedStore");
				showeventsfilterback(entityLevel,entityLevelId,dateSelectedStore01);
			}
		}
		
		// Without extras, entityLevel is null. The first equalsIgnoreCase call in showeventsback
		// then throws inside its try, the exception is printed, and the event lists stay empty.
		if(bundleObject==null)
		{
			selecteddate();
			showeventsback(entityLevel,entityLevelId);
		}
		
		if(bundleObject!=null) {

			if (filterStatus.equalsIgnoreCase("BEFOREFILTER")) {
				showeventsui(entityLevel,entityLevelId);
			}
			else if(filterStatus.equalsIgnoreCase("AFTERFILTER")){ 	
				showeventsfilterui(entityLevel,entityLevelId);
			 }
		}
		
		if(bundleObject==null) {
			showeventsui(entityLevel,entityLevelId);
		}
		
		// using current date
		if(filterStatus.equalsIgnoreCase("BEFOREFILTER"))
		{
			// In the plain path the grid starts at the current moment, replacing whatever
			// selecteddate set. The adapter receives the same level, filter and date state that
			// the fetches use.
			calendarObject01 = Calendar.getInstance();
			monthEvents = new ArrayList<String>();
			calendarAdapterObject = new VedicCalendarAdapterMonthView(this, calendarObject01,entityLevel,entityLevelId,filterStatus,filterIdListSelected,dateSelectedStore01,regionIdStore01);
			gridView.setAdapter(calendarAdapterObject);
	
			// Posted rather than run directly, so the day marks are computed after onCreate
			// returns, on the UI thread.
			handler=new Handler();
			handler.post(calendarUpdater);
	
			// Opens the filter screen with the current state and request code 0. Its result
			// reaches onActivityResult, which only calls super.
			filterButtonEnableFormat.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Bundle bundleObject=new Bundle();
					bundleObject.putString("entityLevel", entityLevel);
					bundleObject.putString("entityLevelId", entityLevelId);
					bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
					bundleObject.putInt("enterpriseId", enterpriseIdStore01);
					bundleObject.putString("pageTitle", pageTitle);
					bundleObject.putString("filterStatus", filterStatus);
					bundleObject.putInt("eventId", eventIdStore);
					bundleObject.putInt("siteId", siteId);
					bundleObject.putInt("siteId", siteId01);
					bundleObject.putInt("enterpriseId", enterpriseIdStore);
					bundleObject.putInt("areaId", areaIdStore);
					bundleObject.putInt("regionId", regionIdStore);
					bundleObject.putString("dateSelectedStore", dateSelectedStore01);
					bundleObject.putString("calendarViewTypeStore", calendarViewTypeStore);
					bundleObject.putString("customBackButtonDataStore", customBackButtonDataStore);
					Intent intentObject1=new Intent(getApplicationContext(),VedicFilterListCalendarView.class);
					intentObject1.putExtras(bundleObject);
					startActivityForResult(intentObject1,0);	
				}
			});
			
			// Loads the events for dateSelectedStore01 once more and rebuilds the list after the
			// grid adapter exists.
			showeventsback(entityLevel,entityLevelId);
			showeventsui(entityLevel,entityLevelId);
		}
		else if (filterStatus.equalsIgnoreCase("AFTERFILTER")) {
			// dateSelectedStore only corresponding to filter
			dateFormatCustomArray = dateSelectedStore01.split("-");
			try {
				GregorianCalendar calendar = new GregorianCalendar();
				calendar.set(Calendar.YEAR, Integer.parseInt(dateFormatCustomArray[0]));
				calendar.set(Calendar.MONTH,
						Integer.parseInt(dateFormatCustomArray[1]) - 1);
				calendar.set(Calendar.DAY_OF_MONTH,
						Integer.parseInt(dateFormatCustomArray[2]));
				calendarObject01 = calendar;
			} catch (Exception e) {
				e.printStackTrace();
			}
			monthEvents = new ArrayList<String>();
			calendarAdapterObject = new VedicCalendarAdapterMonthView(this,
					calendarObject01, entityLevel, entityLevelId, filterStatus,
					filterIdListSelected, dateSelectedStore01,regionIdStore01);
			gridView.setAdapter(calendarAdapterObject);

			handler = new Handler();
			handler.post(calendarUpdater);

			filterButtonEnableFormat
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Bundle bundleObject = new Bundle();
							bundleObject.putString("entityLevel", entityLevel);
							bundleObject.putString("entityLevelId",
									entityLevelId);
							bundleObject.putString("headerLogoStringStore",
									headerLogoStringStore);
							bundleObject.putInt("enterpriseId",
									enterpriseIdStore01);
							bundleObject.putString("pageTitle", pageTitle);
							bundleObject.putString("filterStatus",
									filterStatus);
							bundleObject.putInt("eventId", eventIdStore);
							bundleObject.putInt("siteId", siteId);
							bundleObject.putInt("siteId",
									siteId01);
							bundleObject.putInt("enterpriseId",
									enterpriseIdStore);
							bundleObject.putInt("areaId", areaIdStore);
							bundleObject.putInt("regionId", regionIdStore);
							bundleObject.putString("dateSelectedStore",
									dateSelectedStore01);
							bundleObject.putString("calendarViewTypeStore",
									calendarViewTypeStore);
							bundleObject.putString(
									"customBackButtonDataStore",
									customBackButtonDataStore);
							Intent intentObject1 = new Intent(
									getApplicationContext(),
									VedicFilterListCalendarView.class);
							intentObject1.putExtras(bundleObject);
							startActivityForResult(intentObject1, 0);
						}
					});
			// The filtered path fetches with the selected date and filter ids and leaves the
			// filter button visibility as it is.
			showeventsfilterback(entityLevel,entityLevelId,dateSelectedStore01);
			showeventsfilterui(entityLevel,entityLevelId);
		}
		
		subTitleDisplay01=(TextView)findViewById(R.id.caltitle);
		// The header shows the full month name and the four-digit year of the shown month.
		subTitleDisplay01.setText(DateFormat.format("MMMM yyyy", calendarObject01));
		/*	on item click in gridview	*/

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v, int position,long id) {

				dateDisplay=(TextView)v.findViewById(R.id.date);
				// 1-based month of the shown grid. It is used in the date text and compared with
				// today's month when restyling the cells.
				int monthSelectedStore=calendarObject01.get(Calendar.MONTH)+1;
				// The tapped cell's text is the day number; it becomes dateSelectedStore and is
				// kept when paging months. dateSelectedStore01 is built as year-month-day with a
				// 1-based, unpadded month, the same shape parsed in onCreate and calendarIntent.
				dateSelectedStore=Integer.parseInt(dateDisplay.getText().toString());
				
				dateSelectedStore01=calendarObject01.get(Calendar.YEAR)+"-"+monthSelectedStore+"-"+dateDisplay.getText();
				// Events for the tapped day are fetched and listed before the cell backgrounds
				// change.
				showeventsback(entityLevel,entityLevelId);
				showeventsui(entityLevel,entityLevelId);
				try {
					int i;
					// Today's day of month and 1-based month, used to keep today's cell
					// highlighted while the other cells are reset.
					Calendar calendar = Calendar.getInstance();

					int daysStore=calendar.get(Calendar.DAY_OF_MONTH);
					int monthStore=calendar.get(Calendar.MONTH)+1;
					
					
						// Resets every laid-out cell. Only the cell whose text equals today's day
						// of month gets the today background, and only while the shown month
						// number equals the current one. getChildAt covers only the views
						// currently laid out; if the loop throws, the catch below ends it and the
						// tapped cell is still marked after it.
						for(i=0;i<parent.getCount();i++){

						View gridcell = parent.getChildAt(i);
						TextView cellDateDisplay = (TextView) gridcell.findViewById(R.id.date);
						String cellDateStore = (String) cellDateDisplay.getText();
						if(new Integer(daysStore).toString().equalsIgnoreCase(cellDateStore) && monthStore == monthSelectedStore){
							gridcell.setBackgroundResource(R.drawable.current_date_background);
						}
						else{
							gridcell.setBackgroundResource(R.drawable.item_background);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs after the reset loop, so the tapped cell keeps the focused background even
				// when it is today's cell.
				v.setBackgroundResource(R.drawable.item_background_focused_new);
			 }
		});
		
				final TextView previousButtonTextDisplay = (TextView) findViewById(R.id.previous);		

				previousButtonTextDisplay.setOnClickListener(new View.OnClickListener() {

						public void onClick(View v) {
							int yearStore;

							// In January, the calendar moves to December of the previous year.
							// getActualMaximum(MONTH) is 11, and the day is set to 1.
							if (calendarObject01.get(Calendar.MONTH) == calendarObject01.getActualMinimum(Calendar.MONTH)) {
								calendarObject01.set((calendarObject01.get(Calendar.YEAR) - 1), calendarObject01.getActualMaximum(Calendar.MONTH), 1); // Previous year December

								// mcal is a separate calendar at day 1 of the new month, used only
								// to read its length. For example, February of a non-leap year
								// gives a daysInMonth of 28.
								Calendar mcal= Calendar.getInstance();
								String corrStr=String.valueOf(DateFormat.format("yyyy",calendarObject01));
								 yearStore=Integer.parseInt(corrStr);
								mcal.set(yearStore,calendarObject01.get(Calendar.MONTH),1);

								int daysInMonth = mcal.getActualMaximum(Calendar.DAY_OF_MONTH);
								monthEvents = new ArrayList<String>();
								gridView.setAdapter(calendarAdapterObject);
								handler = new Handler();
								handler.post(calendarUpdater);

								
								try {
									// The new selected day is the tapped day, or today's day of
									// month if no day has been tapped (0), reduced to the length
									// of the new month. For example, 31 into a 30-day month gives
									// 30. dateSelectedStore itself keeps 31, so a later step into
									// a 31-day month selects the 31st again.
									if(dateSelectedStore == 0){
										Date dateObject = new Date();
										if(daysInMonth >= dateObject.getDate()){
											dateSelectedStore01 = corrStr+"-"+(calendarObject01.get(Calendar.MONTH) + 1)+"-"+ dateObject.getDate();
										}else{
											dateSelectedStore01 = corrStr+"-"+(calendarObject01.get(Calendar.MONTH) + 1)+"-"+ daysInMonth;
										}
									}else{
										if(daysInMonth >= dateSelectedStore){
											dateSelectedStore01 = corrStr+"-"+(calendarObject01.get(Calendar.MONTH) + 1)+"-"+ dateSelectedStore;
										}else{
											dateSelectedStore01 = corrStr+"-"+(calendarObject01.get(Calendar.MONTH) + 1)+"-"+ daysInMonth;
										}
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								
								showeventsback(entityLevel,entityLevelId);
								showeventsui(entityLevel,entityLevelId);
								
								// The day part of the new date text is copied back into
								// calendarObject01, so the calendar points at the selected day,
								// not day 1.
								String[] dateFormatCustomArray = dateSelectedStore01.split("-");
								if(dateFormatCustomArray != null){
									calendarObject01.set(Calendar.DAY_OF_MONTH,Integer.parseInt(dateFormatCustomArray[2]));
								}
								TextView subTitleDisplay=(TextView)findViewById(R.id.caltitle);
								subTitleDisplay.setText(DateFormat.format("MMMM yyyy", calendarObject01));
							} 
							else {

								// Day 1 keeps MONTH - 1 from rolling over. Going back from the
								// 31st into a 30-day month would otherwise land in the month after
								// it again. The real day is restored below, once
								// dateSelectedStore01 is known.
								calendarObject01.set(calendarObject01.get(Calendar.YEAR), calendarObject01.get(Calendar.MONTH) - 1, 1);

								Calendar mcal = Calendar.getInstance();
								String corrStr=String.valueOf(DateFormat.format("yyyy",calendarObject01));								
								 yearStore=Integer.parseInt(corrStr);
								mcal.set(yearStore,calendarObject01.get(Calendar.MONTH),1);

								int daysInMonth = mcal.getActualMaximum(Calendar.DAY_OF_MONTH);
								// This branch does not set the adapter again. refreshCalendar
								// below installs a new adapter for the new month in both branches.
								monthEvents = new ArrayList<String>();
								handler = new Handler();
								handler.post(calendarUpdater);
								
								try {
									// Same clamping of the selected day as when stepping back from January.
									if(dateSelectedStore == 0){
										Date dateObject = new Date();
										if(daysInMonth >= dateObject.getDate()){
											dateSelectedStore01 = corrStr+"-"+(calendarObject01.get(Calendar.MONTH) + 1)+"-"+ dateObject.getDate();
										}else{
											dateSelectedStore01 = corrStr+"-"+(calendarObject01.get(Calendar.MONTH) + 1)+"-"+ daysInMonth;
										}
									}else{
										if(daysInMonth >= dateSelectedStore){
											dateSelectedStore01 = corrStr+"-"+(calendarObject01.get(Calendar.MONTH) + 1)+"-"+ dateSelectedStore;
										}else{
											dateSelectedStore01 = corrStr+"-"+(calendarObject01.get(Calendar.MONTH) + 1)+"-"+ daysInMonth;
										}
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								
								
								showeventsback(entityLevel,entityLevelId);
								showeventsui(entityLevel,entityLevelId);
								String[] dateFormatCustomArray=dateSelectedStore01.split("-");
								if(dateFormatCustomArray != null){
									calendarObject01.set(Calendar.DAY_OF_MONTH,Integer.parseInt(dateFormatCustomArray[2]));
								}
								TextView subTitleDisplay=(TextView)findViewById(R.id.caltitle);
								subTitleDisplay.setText(DateFormat.format("MMMM yyyy", calendarObject01));
							}
							// Builds a fresh grid adapter for the new month and fetches the
							// selected day's events once more.
							refreshCalendar();
						
						}
				});

				final TextView nextButtonTextDisplay = (TextView) findViewById(R.id.next);
				nextButtonTextDisplay.setOnClickListener(new View.OnClickListener() {
			
				public void onClick(View v) {
			        int yearStore;
				// Before stepping, the lists are cleared and the current adapter is refreshed with
				// the month that is still shown.
				eventTimeListStore.clear();
				eventDescriptionList.clear();
				eventIdList01.clear();
				eventList.clear();
				calendarAdapterObject.refreshDays(calendarObject01);
				calendarAdapterObject.notifyDataSetChanged();
							
							// In December, the calendar moves to January of the next year.
							// getActualMinimum(MONTH) is 0, and the day is set to 1.
							if (calendarObject01.get(Calendar.MONTH) == calendarObject01.getActualMaximum(Calendar.MONTH)) {

								calendarObject01.set((calendarObject01.get(Calendar.YEAR) + 1), calendarObject01.getActualMinimum(Calendar.MONTH), 1); // Next year January
								Calendar mcal= Calendar.getInstance();
								String corrStr=String.valueOf(DateFormat.format("yyyy",calendarObject01));
								 yearStore=Integer.parseInt(corrStr);
								mcal.set(yearStore,calendarObject01.get(Calendar.MONTH),1);

								int daysInMonth = mcal.getActualMaximum(Calendar.DAY_OF_MONTH);
								monthEvents = new ArrayList<String>();
								gridView.setAdapter(calendarAdapterObject);
								handler = new Handler();
								handler.post(calendarUpdater);

								
								try {
									// Same clamping of the selected day as when stepping back from January.
									if(dateSelectedStore == 0){
										Date dateObject = new Date();
										if(daysInMonth >= dateObject.getDate()){
											dateSelectedStore01 = corrStr+"-"+(calendarObject01.get(Calendar.MONTH) + 1)+"-"+ dateObject.getDate();
										}else{
											dateSelectedStore01 = corrStr+"-"+(calendarObject01.get(Calendar.MONTH) + 1)+"-"+ daysInMonth;
										}
									}else{
										if(daysInMonth >= dateSelectedStore){
											dateSelectedStore01 = corrStr+"-"+(calendarObject01.get(Calendar.MONTH) + 1)+"-"+ dateSelectedStore;
										}else{
											dateSelectedStore01 = corrStr+"-"+(calendarObject01.get(Calendar.MONTH) + 1)+"-"+ daysInMonth;
										}
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								
								showeventsback(entityLevel,entityLevelId);
								showeventsui(entityLevel,entityLevelId);
								String[] dateFormatCustomArray = dateSelectedStore01.split("-");
								if(dateFormatCustomArray != null){
									calendarObject01.set(Calendar.DAY_OF_MONTH,Integer.parseInt(dateFormatCustomArray[2]));
								}
								TextView subTitleDisplay=(TextView)findViewById(R.id.caltitle);
								subTitleDisplay.setText(DateFormat.format("MMMM yyyy", calendarObject01));
							} else {

								// Day 1 keeps MONTH + 1 from rolling over. Moving from January 31
								// without it would set February 31, which becomes a day in March.
								calendarObject01.set(calendarObject01.get(Calendar.YEAR), calendarObject01.get(Calendar.MONTH) + 1, 1);

								Calendar mcal = Calendar.getInstance();
								String corrStr=String.valueOf(DateFormat.format("yyyy",calendarObject01));								
								yearStore=Integer.parseInt(corrStr);
								mcal.set(yearStore,calendarObject01.get(Calendar.MONTH),1);

								int daysInMonth = mcal.getActualMaximum(Calendar.DAY_OF_MONTH);
								monthEvents = new ArrayList<String>();
								handler = new Handler();
								handler.post(calendarUpdater);
								
								try {
									// Same clamping of the selected day as when stepping back from January.
									if(dateSelectedStore == 0){
										Date dateObject = new Date();
										if(daysInMonth >= dateObject.getDate()){
											dateSelectedStore01 = corrStr+"-"+(calendarObject01.get(Calendar.MONTH) + 1)+"-"+ dateObject.getDate();
										}else{
											dateSelectedStore01 = corrStr+"-"+(calendarObject01.get(Calendar.MONTH) + 1)+"-"+ daysInMonth;
										}
									}else{
										if(daysInMonth >= dateSelectedStore){
											dateSelectedStore01 = corrStr+"-"+(calendarObject01.get(Calendar.MONTH) + 1)+"-"+ dateSelectedStore;
										}else{
											dateSelectedStore01 = corrStr+"-"+(calendarObject01.get(Calendar.MONTH) + 1)+"-"+ daysInMonth;
										}
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								
								
								showeventsback(entityLevel,entityLevelId);
								showeventsui(entityLevel,entityLevelId);
								String[] dateFormatCustomArray=dateSelectedStore01.split("-");
								if(dateFormatCustomArray != null){
									calendarObject01.set(Calendar.DAY_OF_MONTH,Integer.parseInt(dateFormatCustomArray[2]));
								}
								TextView subTitleDisplay=(TextView)findViewById(R.id.caltitle);
								subTitleDisplay.setText(DateFormat.format("MMMM yyyy", calendarObject01));
							}
							refreshCalendar();
							
						}
					});
							
				
				// The initial list comes from a second adapter built only to call gettingevents.
				// Its events replace eventList, and the three lists are rebuilt from them.
				ListView eventListView=(ListView) findViewById(R.id.calendarlistview);
				try 
				{
					eventTimeListStore.clear();
					eventDescriptionList.clear();
					eventIdList01.clear();
					eventList.clear();
					VedicCalendarAdapterMonthView calendarAdapterObject01 = new VedicCalendarAdapterMonthView(this,calendarObject01,entityLevel,entityLevelId,filterStatus,filterIdListSelected,dateSelectedStore01,regionIdStore01);
					eventList = calendarAdapterObject01.gettingevents();
							
					for(VedicCalendarList eventListItem:this.eventList)
					{
						System.out.println("eventListItem.getEventdate().toGMTString() "+eventListItem.getEventDate().toGMTString()+"--- "+eventListItem.getEventDate().toString());
						// The event date is turned into its GMT text and parsed back, which keeps
						// the same instant without its milliseconds. getHours and getMinutes then
						// read local time fields.
						Date eventDateTimeStore01=new Date(eventListItem.getEventDate().toGMTString());
						int timeHoursStore =eventDateTimeStore01.getHours();
						int timeMinutesStore=eventDateTimeStore01.getMinutes();
						String timeFormatAmPm="true";
						// Converts to 12-hour time. Hours above 12 lose 12 and are PM, 12 stays 12
						// and is PM, and 0 becomes 12 and is AM. Then the hour is padded to two
						// digits and a trailing space is added. For example, 13:05 gives "01:05PM
						// " and 9:00 gives "09:00AM ".
						if(timeHoursStore>12)
						{
							timeFormatAmPm="false";
							timeHoursStore-=12;
						}
						else if(timeHoursStore==12)
						{
							timeFormatAmPm="false";
						}
						else if(timeHoursStore==0)
						{
							timeHoursStore=12;
						}

						String timeFormatAmPmStore;

						if(timeFormatAmPm.equalsIgnoreCase("true"))
						{
							timeFormatAmPmStore="AM";
						}
						else 
						{
							timeFormatAmPmStore="PM";
						}
						String eventStartHourStore;
						if(timeHoursStore < 10)
						{
							eventStartHourStore= "0"+timeHoursStore;
						}
						else
						{
							eventStartHourStore= String.valueOf(timeHoursStore);
						}
						String timeFormatComplete; 
						if(timeMinutesStore==0)
						{
							timeFormatComplete=eventStartHourStore+":00"+timeFormatAmPmStore+" ";
						}
						else
						{
							timeFormatComplete= eventStartHourStore+":"+(timeMinutesStore<10?"0":"")+timeMinutesStore+timeFormatAmPmStore+" ";
						}
						this.eventTimeListStore.add(timeFormatComplete);
						this.eventDescriptionList.add(eventListItem.getEventDescription());
						this.eventIdList01.add(String.valueOf(eventListItem.getEventId()));
					}
					// The list is copied into the arrays that CustomAdapter indexes.
					this.eventTimeList=eventTimeListStore.toArray(new String[0]);
							
					this.eventDescriptionList01=new String[eventDescriptionList.size()];
							
					for(int eventDescriptionListLoop=0;eventDescriptionListLoop<eventDescriptionList.size();eventDescriptionListLoop++)
					{
						this.eventDescriptionList01[eventDescriptionListLoop]=this.eventDescriptionList.get(eventDescriptionListLoop);
					}
							
					this.eventIdList=new String[eventIdList01.size()];
					for(int eventDescriptionListLoop=0;eventDescriptionListLoop<eventDescriptionList.size();eventDescriptionListLoop++)
					{
						this.eventIdList[eventDescriptionListLoop]=this.eventIdList01.get(eventDescriptionListLoop);
					}
				} 
				catch (Exception e)
				{
					e.printStackTrace();
				}
				try 
				{
					// The adapter's rows follow the length of eventTimeList, so the other two
					// arrays must be at least as long.
					eventListView.setAdapter(new CustomAdapter(this));
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
				eventListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{
					// Each row's rowevent text holds the event id. It is parsed as an int and sent
					// to the details screen as "eventId".
					public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
					{

						try 
						{
							// Only rows that are laid out are reset, because getChildAt returns
							// views on screen. If it returns null, the loop throws and the catch
							// ends the reset.
							for (int i1=0;i1<parent.getCount();i1++)
							{
								View cellview = parent.getChildAt(i1);
								cellview.setBackgroundColor(Color.TRANSPARENT);
							}
						}

						catch (Exception e)
						{
							e.printStackTrace();
						}
						view.setBackgroundResource(R.drawable.selected_bg);
						Bundle bundleObject = new Bundle();
						TextView viewObject = (TextView) view.findViewById(R.id.rowevent);
						bundleObject.putInt("eventId", Integer.parseInt(viewObject.getText().toString()));

						bundleObject.putString("pageTitle", pageTitle);
						bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
						bundleObject.putInt("enterpriseId", enterpriseIdStore);
						bundleObject.putString("entityLevel", entityLevel);
						bundleObject.putString("entityLevelId", entityLevelId);
						bundleObject.putString("customBackButtonDataStore", customBackButtonDataStore);
						
						Intent objIntent = new Intent(getApplicationContext(), VedicEventDetails.class);
						objIntent.putExtras(bundleObject);
						startActivityForResult(objIntent, 0);
					}
				});
						
				ImageView headerLogoDisplay=(ImageView)findViewById(R.id.navigationlogoid);
				try 
				{
					// If the logo string cannot be decoded, the exception is printed and
					// headerLogoBitmapStore keeps its earlier value for the logo view.
					byte[] headerLogoByteStore = Base64.decode(headerLogoStringStore);
					headerLogoBitmapStore = BitmapFactory.decodeByteArray(headerLogoByteStore, 0,headerLogoByteStore.length);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
						
				// With the config flag "Yes", the title uses the page title from the extras.
				// Otherwise it uses the app name, and both end with "/ Events".
				if(configUrl.getEvents_ByLevel_From_menu().equalsIgnoreCase("Yes"))
				{
					pageTitleMod.setText(pageTitle + "/ Events");
				}
				else
				{
					pageTitleMod.setText((String) getResources().getText(R.string.app_name) + "/ Events");
				}
				headerLogoDisplay.setImageBitmap(headerLogoBitmapStore);
				calendarViewTypeList.clear();
				// Blocking SOAP fetch of the calendar view types. It returns an empty list when
				// the call or parsing fails.
				this.calendarViewTypeList = calendarViewlist();
				System.out.println("-------- size  of calendarViewTypeList list is -------------- "+calendarViewTypeList.size());
										
				try
				{
					
					// Finds the view type named WEEKLY to label the toggle. The last match wins,
					// and index 0 is used when none matches. If calendarViewlist returned nothing,
					// get(0) throws, the catch below runs, and the toggle gets no label or click
					// handler.
					String[] calendarViewTypeList01=new String[calendarViewTypeList.size()];
					int weeklyViewTypeIndex =0;
					for(int soapResponseListLoop=0;soapResponseListLoop<calendarViewTypeList.size();soapResponseListLoop++)
					{
						calendarViewTypeList01[soapResponseListLoop]=calendarViewTypeList.get(soapResponseListLoop).getViewTypeDescription();
						if(calendarViewTypeList.get(soapResponseListLoop).getViewTypeName().equalsIgnoreCase("WEEKLY"))
					    {
					    	weeklyViewTypeIndex = soapResponseListLoop;
					    }
					}
					String calendarViewButtonNameStore=calendarViewTypeList.get(weeklyViewTypeIndex).getViewTypeDescription();
					// The same text is used for the on and off states, so the label does not
					// change when the toggle is pressed.
					calendarTypeToggleButton=(ToggleButton)findViewById(R.id.spinner);
					calendarTypeToggleButton.setText(calendarViewButtonNameStore);
					calendarTypeToggleButton.setTextOff(calendarViewButtonNameStore);
					calendarTypeToggleButton.setTextOn(calendarViewButtonNameStore);
					calendarTypeToggleButton.setOnClickListener(new View.OnClickListener() 
					{

						public void onClick(View v) 
						{

							// Weekly Calendar View invoking
							try 
							{
								Bundle bundleObject = new Bundle();
								bundleObject.putString("entityLevel", entityLevel);
								bundleObject.putString("entityLevelId", entityLevelId);
								bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
								bundleObject.putInt("enterpriseId", enterpriseIdStore);
								bundleObject.putString("pageTitle", pageTitle);
								// The weekly view always starts in the plain path, whatever filter
								// is active here.
								bundleObject.putString("filterStatus","BEFOREFILTER");
								bundleObject.putInt("regionId",regionIdStore01);
								bundleObject.putString("customBackButtonDataStore", customBackButtonDataStore);
								Intent objIntent = new Intent(getApplicationContext(), VedicCalendarWeekView.class);
								objIntent.putExtras(bundleObject);
								startActivityForResult(objIntent, 0);
							} 
							catch (Exception e) 
							{
								e.printStackTrace();
							}
						}
					});
				} 
				catch (Exception e1)
				{
					e1.printStackTrace();
				}
				// Advertisements are loaded only when the shared list has at least one entry.
				customMenumethod();
				if(VedicConfigUrl.getAdvertisementsListStore().size()>0) advertisers();
			}
			/**
			 * Every screen opened from here uses request code 0. Its result is passed to super
			 * with no further handling.
			 */
			@Override
			protected void onActivityResult(int requestCode, int resultCode,Intent data) {
				super.onActivityResult(requestCode, resultCode, data);
			}
			//-----------------------------------------------------------
			public void selecteddate(){
				calendarObject01 =new GregorianCalendar();
				calendarObject01.set(dateObjectCurrentDayFetch01.getYear(),dateObjectCurrentDayFetch01.getMonth(),dateObjectCurrentDayFetch01.getDate());
				// Builds the date text from calendarObject02's year and 1-based month and the day
				// of month of dateObjectCurrentDayFetch01, without zero padding.
				dateSelectedStore01=calendarObject02.get(Calendar.YEAR)+"-"+(calendarObject02.get(Calendar.MONTH)+1)+"-"+dateObjectCurrentDayFetch01.getDate();
			}
			
			//-----------------------------------------------------------
			public void showeventsback(String entityLevel,String entityLevelId){
			// Fetches the plain event list for dateSelectedStore01. It clears all four lists,
			// calls the service, then appends one parsed event and one formatted time, description
			// and id per response item. Any exception stops the fetch, keeps the items parsed so
			// far, and is printed.
			try 
			{
				eventTimeListStore.clear();
				eventDescriptionList.clear();
				eventIdList01.clear();
				eventList.clear();
				/* if date selected not eq date selected in Intent...it would have set to current date 
				 * only first time while loading .Selected date only always matter from 2nd instantiation of event activity.*/
				if(dateSelectedStore01==null)
				{
				    Date dateObject=new Date();
				    Calendar calendarObject =Calendar.getInstance();
				    dateSelectedStore01=calendarObject.get(Calendar.YEAR)+"-"+(calendarObject.get(Calendar.MONTH)+1)+"-"+dateObject.getDate();
	            }
				// The config flag "Yes" selects the single-level service, and any other value
				// selects the global one.
				if(configUrl.getEvents_ByLevel_From_menu().equalsIgnoreCase("Yes")){
					methodName="vedicEventsListSingleLevel";
				}else{
					methodName="vedicEventsListGlobal";
				}
				SoapObject request = new SoapObject(nameSpace, methodName);
				// The level sent to the service is one step above the level passed in: REGIONS
				// becomes ENTERPRISES, AREAS becomes REGIONS, SITES becomes AREAS and SITES1
				// becomes SITES. ENTERPRISES and any other value pass unchanged. Only the
				// parameter changes, because it hides the field of the same name.
				if(entityLevel.equalsIgnoreCase("ENTERPRISES")){
					entityLevel="ENTERPRISES";
				}
				else if(entityLevel.equalsIgnoreCase("REGIONS")){
					entityLevel="ENTERPRISES";
				}
				else if(entityLevel.equalsIgnoreCase("AREAS")){
					entityLevel="REGIONS";
				}
				else if(entityLevel.equalsIgnoreCase("SITES")){
					entityLevel="AREAS";
				}
				else if(entityLevel.equalsIgnoreCase("SITES1")){
					entityLevel="SITES";
				}
				System.out.println("selecteddate "+dateSelectedStore01+"entityLevel "+entityLevel+"entityLevelId "+entityLevelId+"enterpriseId01 "+enterpriseId01+"regionIdStore01 "+regionIdStore01);
				
				// Arguments in order: date text, mapped level, level id, enterprise id from
				// config, and region id from the extras.
				request.addProperty("arg0",dateSelectedStore01);
				request.addProperty("arg1",entityLevel);
				request.addProperty("arg2",entityLevelId);
				request.addProperty("arg3",String.valueOf(enterpriseId01));
				request.addProperty("arg4",String.valueOf(regionIdStore01));
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(url);
				androidHttpTransport.debug = true;
				VedicConfigUrl.call(androidHttpTransport, soapAction, envelope);
				SoapObject response = (SoapObject) envelope.bodyIn;
				// Recorded before parsing, so the count reflects the response even if parsing an
				// item later fails.
				soapResponseCount=response.getPropertyCount();
					
				for (int soapResponseListLoop = 0; soapResponseListLoop < response.getPropertyCount();soapResponseListLoop++) 
				{
					SoapObject pojoSoap = (SoapObject)response.getProperty(soapResponseListLoop);
							
					VedicCalendarList pojo = new VedicCalendarList();
					pojo.setEventId(Integer.parseInt(pojoSoap.getProperty("eventId").toString()));
					// eventDate is split at "T". The date part gives year, month and day, and the
					// time part is cut at the first "-", so "10:30:00-05:00" gives "10:30:00". The
					// hours and minutes are then set on the parsed day.
					String evntdt=pojoSoap.getProperty("eventDate").toString();
					String[] dateFormatCustomArray01=evntdt.split("T");
					
					String[] dateFormatCustomArray=dateFormatCustomArray01[0].split("-");
					String[] dateFormatCustomArray05 = dateFormatCustomArray01[1].split("-");
					String evntTime=dateFormatCustomArray05[0];
					String[] splitTime =evntTime.split(":");
					String getDateFormat=dateFormatCustomArray[2]+"/"+dateFormatCustomArray[1]+"/"+dateFormatCustomArray[0];
					java.text.DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
					Date date = formatter.parse(getDateFormat);
					date.setHours(Integer.parseInt(splitTime[0]));
					date.setMinutes(Integer.parseInt(splitTime[1]));
					pojo.setEventDate(date);
					pojo.setEventDescription(pojoSoap.getProperty("eventDescription").toString());
					this.eventList.add(pojo);
					String eventDateTimeStore=evntdt;
					String[] dateFormatCustomArray02 = eventDateTimeStore.split("T");
					String[] eventTimeFormatCustomArray = dateFormatCustomArray02[0].split("-");
					System.out.println("split[]" +eventTimeFormatCustomArray[0] +"  "+eventTimeFormatCustomArray[1]+"  "+eventTimeFormatCustomArray[2]);
					String[] dateFormatCustomArray03  = dateFormatCustomArray02[1].split(":");

					// The displayed time is rebuilt from the same text. A Date is built with year
					// minus 1900 and month minus 1, formatted as "dd MMM yyyy HH:mm:ss" and parsed
					// back, and hours and minutes are read from the result. It uses the same
					// 12-hour formatting as the list in onCreate.
					SimpleDateFormat timeFormat=new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
					Date dateObjectCustomFormat01=new Date(Integer.parseInt(eventTimeFormatCustomArray[0])-1900, Integer.parseInt(eventTimeFormatCustomArray[1])-1, Integer.parseInt(eventTimeFormatCustomArray[2]), Integer.parseInt(dateFormatCustomArray03[0]), Integer.parseInt(dateFormatCustomArray03[1]),00);
					String dateFormatCustomString=timeFormat.format(dateObjectCustomFormat01);
					System.out.println("our"+dateFormatCustomString);
					Date eventDateTimeStore02=new Date(dateFormatCustomString);
					int timeHoursStore =eventDateTimeStore02.getHours();
					int timeMinutesStore=eventDateTimeStore02.getMinutes();
						String timeFormatAmPm="true";
						if(timeHoursStore>12)
						{
							timeFormatAmPm="false";
							timeHoursStore-=12;
						}
						else if(timeHoursStore==12)
						{
							timeFormatAmPm="false";
						}
						else if(timeHoursStore==0)
						{
							timeHoursStore=12;
						}
	
						String timeFormatAmPmStore;
	
						if(timeFormatAmPm.equalsIgnoreCase("true"))
						{
							timeFormatAmPmStore="AM";
						}
						else 
						{
							timeFormatAmPmStore="PM";
						}
						String eventStartHourStore;
						if(timeHoursStore < 10)
						{
							eventStartHourStore= "0"+timeHoursStore;
						}
						else
						{
							eventStartHourStore= String.valueOf(timeHoursStore);
						}
						String timeFormatComplete; 
						if(timeMinutesStore==0)
						{
							timeFormatComplete=eventStartHourStore+":00"+timeFormatAmPmStore+" ";
						}
						else
						{
							timeFormatComplete= eventStartHourStore+":"+(timeMinutesStore<10?"0":"")+timeMinutesStore+timeFormatAmPmStore+" ";
						}
						this.eventTimeListStore.add(timeFormatComplete);
						this.eventDescriptionList.add(pojo.getEventDescription());
						this.eventIdList01.add(String.valueOf(pojo.getEventId()));
					}
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
			
			//------- function for displaying multiple Events when all calendar events are displayed ---------
			public void showeventsui(String entityLevel,String entityLevelId) {
				// The parameters are copied into locals that the click handler below captures, so
				// the details screen gets the level passed in.
				String entityLevelStore01=entityLevel;
				String entityLevelIdStore01=entityLevelId;
				// The three lists are copied into the row arrays before a new CustomAdapter
				// replaces the old one, because the adapter reads the arrays when it is built and
				// when it draws.
				this.eventTimeList = new String[eventTimeListStore.size()];
				for(int eventDataListLoop=0;eventDataListLoop<eventTimeListStore.size();eventDataListLoop++){
					this.eventTimeList[eventDataListLoop]=eventTimeListStore.get(eventDataListLoop);
				}

				this.eventDescriptionList01=new String[eventDescriptionList.size()];

				for(int eventDescriptionListLoop=0;eventDescriptionListLoop<eventDescriptionList.size();eventDescriptionListLoop++){
					this.eventDescriptionList01[eventDescriptionListLoop]=this.eventDescriptionList.get(eventDescriptionListLoop);
				}

				this.eventIdList=new String[eventIdList01.size()];
				for(int eventDescriptionListLoop=0;eventDescriptionListLoop<eventDescriptionList.size();eventDescriptionListLoop++){
					this.eventIdList[eventDescriptionListLoop]=this.eventIdList01.get(eventDescriptionListLoop);
				}
				ListView eventListView=(ListView) findViewById(R.id.calendarlistview);
				try {
					eventListView.setAdapter(new CustomAdapter(this));
				} catch (Exception e) {
					e.printStackTrace();
				}

				eventListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long  id) {

						try {
							for(int i=0;i<parent.getCount();i++){

								View gridcell = parent.getChildAt(i);
								gridcell.setBackgroundColor(Color.TRANSPARENT);
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
						view.setBackgroundResource(R.drawable.selected_bg);

						Bundle bundleObject = new Bundle();
						bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
						bundleObject.putInt("enterpriseId", enterpriseIdStore);
						bundleObject.putString("pageTitle", pageTitle);
						// The details screen receives the level passed in and captured above, not
						// the mapped level sent to the service.
						bundleObject.putString("entityLevel", entityLevelStore01);
						bundleObject.putString("entityLevelId", entityLevelIdStore01);
						TextView viewObject = (TextView) view.findViewById(R.id.rowevent);
						bundleObject.putInt("eventId", Integer.parseInt(viewObject.getText().toString()));
						bundleObject.putString("customBackButtonDataStore", customBackButtonDataStore);
						
						Intent objIntent = new Intent(getApplicationContext(), VedicEventDetails.class);
						objIntent.putExtras(bundleObject);
						startActivityForResult(objIntent, 0);
					}
				});
				
				
				// With zero or one event, the gray filter button is shown instead of the active
				// one. The count comes from the last plain fetch.
				if(soapResponseCount<=1){
					filterButtonDisableFormat.setVisibility(View.VISIBLE);
					filterButtonEnableFormat.setVisibility(View.INVISIBLE);
				}
				else{
					filterButtonDisableFormat.setVisibility(View.INVISIBLE);
					filterButtonEnableFormat.setVisibility(View.VISIBLE);
				}
			}
			
			//------- function for fetching filtered Events for the selected date ---------
			public void showeventsfilterback(String entityLevel,String entityLevelId,String dateSelectedStore01){
			try 
			{
				// Like showeventsback, but the service also receives the selected filter ids as
				// XML and soapResponseCount is left unchanged. If filterIdListSelected is null,
				// the first loop throws, the outer catch prints it, and no request is sent.
				eventTimeListStore.clear();
				eventDescriptionList.clear();
				eventIdList01.clear();
				eventList.clear();
				if(dateSelectedStore01==null)
				{
				    Date dateObject=new Date();
				    Calendar calendarObject =Calendar.getInstance();
				    dateSelectedStore01=calendarObject.get(Calendar.YEAR)+"-"+(calendarObject.get(Calendar.MONTH)+1)+"-"+dateObject.getDate();
	            }
				ArrayList<VedicFilterImageId> filterIdListSelected02=new ArrayList<VedicFilterImageId>();
				for(Integer filterIdListSelectedItem:filterIdListSelected)
				{
					VedicFilterImageId filterImageIdObject01=new VedicFilterImageId();
					filterImageIdObject01.setFilterImageId(filterIdListSelectedItem);
					filterIdListSelected02.add(filterImageIdObject01);
				}
				try
				{
					// selected filter ids are sent to the service as xml
					XStream xstream = new XStream();
					// The XML names the list element "filternames" and each id element
					// "filtername".
					xstream.alias("filtername", VedicFilterImageId.class);
					xstream.alias("filternames", VedicFilterImageIdList.class);
					xstream.addImplicitCollection(VedicFilterNameList.class, "list");
					VedicFilterImageIdList filterImageIdListObject=new VedicFilterImageIdList();
					for(Integer filterIdListSelectedItem:filterIdListSelected)
					{
						VedicFilterImageId filterImageIdObject=new VedicFilterImageId();
						filterImageIdObject.setFilterImageId(filterIdListSelectedItem);
						filterImageIdListObject.add(filterImageIdObject);
					}
					String filterListSelectedDataStringFormat=xstream.toXML(filterImageIdListObject);
					Integer[] filterIdListSelected01=new Integer[filterIdListSelected.size()];
					for(int eventDataListLoop=0;eventDataListLoop<filterIdListSelected.size();eventDataListLoop++)
					{
						filterIdListSelected01[eventDataListLoop]=filterIdListSelected.get(eventDataListLoop);
					}
					if(configUrl.getEvents_ByLevel_From_menu().equalsIgnoreCase("Yes")){
						methodName="vedicFilterListCalendarViewSingleLevel";
					}else{
						methodName="vedicFilterListCalendarViewGlobal";
					}
					SoapObject request = new SoapObject(nameSpace, methodName);
					if(entityLevel.equalsIgnoreCase("ENTERPRISES")){
						entityLevel="ENTERPRISES";
					}
					else if(entityLevel.equalsIgnoreCase("REGIONS")){
						entityLevel="ENTERPRISES";
					}
					else if(entityLevel.equalsIgnoreCase("AREAS")){
						entityLevel="REGIONS";
					}
					else if(entityLevel.equalsIgnoreCase("SITES")){
						entityLevel="AREAS";
					}
					else if(entityLevel.equalsIgnoreCase("SITES1")){
						entityLevel="SITES";
					}
					// Six arguments in order: date text, mapped level, level id, filter XML,
					// enterprise id from config, and region id.
					request.addProperty("arg0",dateSelectedStore01);
					request.addProperty("arg1",entityLevel);
					request.addProperty("arg2",entityLevelId);
					request.addProperty("arg3",filterListSelectedDataStringFormat);
					request.addProperty("arg4",String.valueOf(enterpriseId01));
					request.addProperty("arg5",String.valueOf(regionIdStore01));
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(url);
					androidHttpTransport.debug = true;
					VedicConfigUrl.call(androidHttpTransport, soapAction, envelope);
					SoapObject response = (SoapObject) envelope.bodyIn;
					for (int soapResponseListLoop = 0; soapResponseListLoop < response.getPropertyCount();soapResponseListLoop++) 
					{
						SoapObject pojoSoap = (SoapObject)response.getProperty(soapResponseListLoop);
						VedicCalendarList pojo = new VedicCalendarList();
						pojo.setEventId(Integer.parseInt(pojoSoap.getProperty("eventId").toString()));
						String evntdt=pojoSoap.getProperty("eventDate").toString();
						String[] dateFormatCustomArray01=evntdt.split("T");
						String[] dateFormatCustomArray=dateFormatCustomArray01[0].split("-");
						String[] dateFormatCustomArray05 = dateFormatCustomArray01[1].split("-");
						String evntTime=dateFormatCustomArray05[0];
						String[] splitTime =evntTime.split(":");
						String getDateFormat=dateFormatCustomArray[2]+"/"+dateFormatCustomArray[1]+"/"+dateFormatCustomArray[0];
						java.text.DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
						Date date = formatter.parse(getDateFormat);
						date.setHours(Integer.parseInt(splitTime[0]));
						date.setMinutes(Integer.parseInt(splitTime[1]));
						pojo.setEventDate(date);
						pojo.setEventDescription(pojoSoap.getProperty("eventDescription").toString());
						this.eventList.add(pojo);
						System.out.println("pojo.getEventdate().toGMTString() "+pojo.getEventDate().toGMTString()+" "+pojo.getEventDate().toString());
						String eventDateTimeStore=evntdt;
						// The displayed time is read straight from the text after "T". For
						// example, "09:00:00" gives 9 and 0, which becomes "09:00AM ".
						String[] dateFormatCustomArray03 = eventDateTimeStore.split("T")[1].split(":");
						int timeHoursStore =Integer.parseInt(dateFormatCustomArray03[0]);
						int timeMinutesStore=Integer.parseInt(dateFormatCustomArray03[1]);
						String timeFormatAmPm="true";
						if(timeHoursStore>12)
						{
							timeFormatAmPm="false";
							timeHoursStore-=12;
						}
						else if(timeHoursStore==12)
						{
							timeFormatAmPm="false";
						}
						else if(timeHoursStore==0)
						{
							timeHoursStore=12;
						}
	
						String timeFormatAmPmStore;
	
						if(timeFormatAmPm.equalsIgnoreCase("true"))
						{
							timeFormatAmPmStore="AM";
						}
						else 
						{
							timeFormatAmPmStore="PM";
						}
						String eventStartHourStore;
						if(timeHoursStore < 10)
						{
							eventStartHourStore= "0"+timeHoursStore;
						}
						else
						{
							eventStartHourStore= String.valueOf(timeHoursStore);
						}
						String timeFormatComplete; 
						if(timeMinutesStore==0)
						{
							timeFormatComplete=eventStartHourStore+":00"+timeFormatAmPmStore+" ";
						}
						else
						{
							timeFormatComplete= eventStartHourStore+":"+(timeMinutesStore<10?"0":"")+timeMinutesStore+timeFormatAmPmStore+" ";
						}
						this.eventTimeListStore.add(timeFormatComplete);
						this.eventDescriptionList.add(pojo.getEventDescription());
						this.eventIdList01.add(String.valueOf(pojo.getEventId()));
					}
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			}
			
			//------- function for displaying filtered Events ---------
			public void showeventsfilterui(String entityLevel,String entityLevelId) {
				// Rebuilds the row arrays and list like showeventsui, but it leaves the filter
				// buttons alone. Its details bundle carries no entity level or level id.
				this.eventTimeList = new String[eventTimeListStore.size()];
				for(int eventDataListLoop=0;eventDataListLoop<eventTimeListStore.size();eventDataListLoop++){
					this.eventTimeList[eventDataListLoop]=eventTimeListStore.get(eventDataListLoop);
				}

				this.eventDescriptionList01=new String[eventDescriptionList.size()];

				for(int eventDescriptionListLoop=0;eventDescriptionListLoop<eventDescriptionList.size();eventDescriptionListLoop++){
					this.eventDescriptionList01[eventDescriptionListLoop]=this.eventDescriptionList.get(eventDescriptionListLoop);
				}

				this.eventIdList=new String[eventIdList01.size()];
				for(int eventDescriptionListLoop=0;eventDescriptionListLoop<eventDescriptionList.size();eventDescriptionListLoop++){
					this.eventIdList[eventDescriptionListLoop]=this.eventIdList01.get(eventDescriptionListLoop);
				}
				ListView eventListView=(ListView) findViewById(R.id.calendarlistview);
				eventListView.setAdapter(new CustomAdapter(this));

				eventListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long  id) {

						try {
							for(int i=0;i<parent.getCount();i++){

								View gridcell = parent.getChildAt(i);
								gridcell.setBackgroundColor(Color.TRANSPARENT);
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
						view.setBackgroundResource(R.drawable.selected_bg);

						Bundle bundleObject = new Bundle();
						bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
						bundleObject.putInt("enterpriseId", enterpriseIdStore);
						bundleObject.putString("pageTitle", pageTitle);
						TextView viewObject = (TextView) view.findViewById(R.id.rowevent);
						bundleObject.putInt("eventId", Integer.parseInt(viewObject.getText().toString()));
						bundleObject.putString("customBackButtonDataStore", customBackButtonDataStore);
						
						Intent objIntent = new Intent(getApplicationContext(), VedicEventDetails.class);
						objIntent.putExtras(bundleObject);
						startActivityForResult(objIntent, 0);
					}
				});
			}
				
			public void customMenumethod() {
				// The menu shows five items per row in portrait and eight in landscape. It stays
				// open after a choice and is anchored to the any_old_widget view. If setup fails,
				// the exception is only printed.
				try
				{
					customMenu = new CustomMenu(this,this,getLayoutInflater());
					customMenu.setHideOnSelect(false);
					customMenu.setItemsPerLineInPortraitOrientation(5);
					customMenu.setItemsPerLineInLandscapeOrientation(8);

					loadMenuItems();

					View view = findViewById(R.id.any_old_widget);
					customMenu.show(view);
				}
				catch(Exception e)
				{
					//in case if initialization of Menu fails
					e.printStackTrace();
				}
			}
			//---------------------------------------------------------------------------------------------------------------
			
			@Override
		    public boolean onKeyDown(int keyCode, KeyEvent msg) {
				// The menu key opens the custom menu and reports the key as handled. Every other
				// key goes to the default handling.
				boolean hh = false;
				if (keyCode == KeyEvent.KEYCODE_MENU) {
					
						doMenu();
						
						hh = true;
					} 
					else{
					hh = super.onKeyDown(keyCode, msg);
					}
					return hh; 
		    }
			
			//---------------------------------------------------------------------------------------------------------------

			/* ======================================================================== */
			/* Load Items into the Menu */
			/* ======================================================================== */
			private void loadMenuItems() {
			// Home, Map and More, with ids 1, 2 and 4. The items are set only while the menu is
			// hidden, and a failure is shown in a dialog with the exception message.
			ArrayList<CustomMenuItem> menuItems = new ArrayList<CustomMenuItem>();
			
			CustomMenuItem tempMenuItem = new CustomMenuItem();
			tempMenuItem.setCaption("Home");
			tempMenuItem.setImageResourceId(R.drawable.home);
			tempMenuItem.setId(menuItem01);
			menuItems.add(tempMenuItem);
			
			tempMenuItem = new CustomMenuItem();
			tempMenuItem.setCaption("Map");
			tempMenuItem.setImageResourceId(R.drawable.gmap);
			tempMenuItem.setId(menuItem02);
			menuItems.add(tempMenuItem);
			
			tempMenuItem = new CustomMenuItem();
			tempMenuItem.setCaption("More");
			tempMenuItem.setImageResourceId(R.drawable.more);
			tempMenuItem.setId(menuItem04);
			menuItems.add(tempMenuItem);
			
			if (!customMenu.isShowing()) {
			try {
			customMenu.setMenuItems(menuItems);
			} catch (Exception e) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("Egads!");
			dialog.setMessage(e.getMessage());
			dialog.show();
			}
			}
			}

			/* ======================================================================== */
			/* Main Menu Opener */
			/* ======================================================================== */
			private void doMenu() {
			customMenu.show(findViewById(R.id.any_old_widget));
			}
			
			@Override
			public void MenuItemSelectedEvent(CustomMenuItem selection) {
				// Chooses the action by the selected item's id. Id 3 calls opencalendar, which has
				// an empty body, and unknown ids do nothing.
				try
				{
					switch (selection.getId()) {
					case menuItem01: {
						quitprogram();
						break;
					}

					case menuItem02: {
						openmapactivity(entityLevel,entityLevelId);
						break;
					}
					case menuItem03: {
						opencalendar(entityLevel,entityLevelId);
						break;
					}
					case menuItem04: {
						openmore(entityLevel,entityLevelId);
						break;
					}
					default: {
					}
					}
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}

			private void opencalendar(String entityLevel, String entityLevelId) {}

			private void openmapactivity(String entityLevel,String entityLevelId) {
				// In the inner try, "entityLevel" is put only when the area identifier is
				// "AREADESC". The level id comes from the value stored in onCreate. If the
				// comparison throws, the catch sends the stored entity level instead. Both open
				// the map screen in the plain path with "CalendarView" as "activityIdentifier".
				try {
					Bundle bundleObject = new Bundle();
					System.out.println("map entityLevel and id"+entityLevelStore+entityLevelIdStore);
					try {
						if (areaDescriptionPageIdentifier
								.equalsIgnoreCase("AREADESC")) {
							bundleObject.putString("entityLevel", "AREADESC");
						}
						bundleObject.putString("entityLevelId", entityLevelIdStore);
						bundleObject.putString("headerLogoStringStore",
								headerLogoStringStore);
						bundleObject.putInt("enterpriseId", enterpriseIdStore);
						bundleObject.putString("pageTitle", pageTitle);
						bundleObject.putString("filterStatus", "BEFOREFILTER");
						bundleObject.putString("activityIdentifier",
								"CalendarView");
						System.out.println("map entityLevel and id"+entityLevelStore+entityLevelIdStore);
						Intent intentObject = new Intent(this,
								VedicMapsView.class);
						intentObject.putExtras(bundleObject);
						startActivityForResult(intentObject, 0);

					} catch (Exception e) {

						bundleObject.putString("entityLevel", entityLevelStore);
						bundleObject.putString("entityLevelId", entityLevelIdStore);
						bundleObject.putString("headerLogoStringStore",
								headerLogoStringStore);
						bundleObject.putInt("enterpriseId", enterpriseIdStore);
						bundleObject.putString("pageTitle", pageTitle);
						bundleObject.putString("filterStatus", "BEFOREFILTER");
						bundleObject.putString("activityIdentifier",
								"CalendarView");
						System.out.println("map entityLevel and id"+entityLevelStore+entityLevelIdStore);
						Intent intentObject = new Intent(this,
								VedicMapsView.class);
						intentObject.putExtras(bundleObject);
						startActivityForResult(intentObject, 0);

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			
			public void quitprogram() {
				try {
					// Opens the welcome screen with the enterprise id, logo and entity level. Both
					// title keys carry enterpriseName, which nothing in this class assigns.
					Bundle bundleObject = new Bundle();
					bundleObject.putString("pageTitleStore", enterpriseName);
					bundleObject.putString("siteNameStore", enterpriseName);
					bundleObject.putInt("enterpriseId", enterpriseIdStore);
					bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
					bundleObject.putString("entityLevel", entityLevel);
					bundleObject.putString("entityLevelId", entityLevelId);
					Intent objIntent = new Intent(getApplicationContext(),
							VedicWelcome.class);
					objIntent.putExtras(bundleObject);
					startActivityForResult(objIntent, 0);
					closeContextMenu();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		
			private void openmore(String entityLevel,String entityLevelId) {
				try {
					// Opens the more list with the stored entity level and id and the current
					// filter status.
					Bundle bundleObject = new Bundle();
					bundleObject.putString("entityLevel", entityLevelStore);
							bundleObject.putString("entityLevelId",entityLevelIdStore);
							bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
							bundleObject.putInt("enterpriseId", enterpriseIdStore);
							bundleObject.putString("pageTitle", pageTitle);	
							bundleObject.putString("filterStatus", filterStatus);
							
					Intent intentObject = new Intent(this,	VedicMoreList.class);
					intentObject.putExtras(bundleObject);
					startActivityForResult(intentObject, 0);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			//-----------display function for advertiser parts----------------------
			@SuppressWarnings({ "deprecation", "null", "unused", "static-access" })
			public void advertisers() {
			
			// Builds the advertisement lists from the shared list in VedicConfigUrl. For each
			// entry it decodes the image from Base64 and reads the URL, id and file name, and a
			// failure in one value is caught so the loop goes on. The list clears only the images,
			// so calling this twice would append the other values again.
			try {
				advertisementImageListStore.clear();
				for(advertisementAllDataListLoop=0;advertisementAllDataListLoop<VedicConfigUrl.getAdvertisementsListStore().size();advertisementAllDataListLoop++){
					try {
					String advertisementImageStringStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementImage();
					byte[] advertisementImageBytes =Base64.decode(advertisementImageStringStore);									
					advertisementImageListStore.add(advertisementImageBytes);
					} catch (Exception e) {
						byte[] advertisementImageBytes =Base64.decode("");
						advertisementImageListStore.add(advertisementImageBytes);
						e.printStackTrace();
					}
					try {
						String advertisementUrlStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementUrl();						
						advertisementUrlListStore.add(advertisementUrlStore);
					} catch (Exception e) {
						String advertisementUrlStore = "";						
						advertisementUrlListStore.add(advertisementUrlStore);
						e.printStackTrace();
					}
					// The id is passed through BigDecimal and stored as its string form.
					BigDecimal advertisementIdStore = new BigDecimal(VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementId());
					advertisementIdListStore.add(String.valueOf(advertisementIdStore));
					try {
					String advertisementFileNameStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementFileName();	
					System.out.println(".......advertisementFileNameStore........"+advertisementFileNameStore);
					advertisementFileNameListStore.add(advertisementFileNameStore);
				} catch (Exception e) {
					System.out.println("Advertiser fileNameStore Exception--"+e);
					e.printStackTrace();
				}

			}
				}
				catch (Exception e){
					System.out.println("Advertiser Exception--"+e);
					e.printStackTrace();
				}
			
			
			// code to add images to viewflipper display for advertiser parts
			viewFlipper	 = (ViewFlipper) findViewById(R.id.flip);
				
			// A banner view is added only for png or gif files. Its tag is the advertisement's
			// index, and flipping restarts with a 5000 ms interval after each view is added.
			if( VedicConfigUrl.getAdvertisementsListStore().size() != 0)
			{
			advertisementSeparatorDisplay=(TextView)findViewById(R.id.line);
			advertisementSeparatorDisplay.setVisibility(View.VISIBLE);
			for(advertisementAllDataListLoop01=0;advertisementAllDataListLoop01<VedicConfigUrl.getAdvertisementsListStore().size();advertisementAllDataListLoop01++){
				fileNameStore=advertisementFileNameListStore.get(advertisementAllDataListLoop01);
				// The extension is the text after the last dot: "banner.png" gives "png", and a name with no dot is no image.
				String fileNameFormatStore01 = "\\.";
				fileNameFormatStore=fileNameStore.split(fileNameFormatStore01);
				fileNameExtensionStore=fileNameFormatStore[fileNameFormatStore.length - 1];
				System.out.println("................fileNameExtensionStore..........."+fileNameExtensionStore);
				if(fileNameExtensionStore.equalsIgnoreCase("png") || fileNameExtensionStore.equalsIgnoreCase("gif")){
				try {
					byte[] advertisementImageByteStore = advertisementImageListStore.get(advertisementAllDataListLoop01);	
					headerLogoBitmapStore = BitmapFactory.decodeByteArray(advertisementImageByteStore, 0,advertisementImageByteStore.length);
					ImageView advertisementImageView = new ImageView(context);
					advertisementImageView.setImageBitmap(headerLogoBitmapStore);
					advertisementImageView.setScaleType(ImageView.ScaleType.FIT_XY);
					advertisementImageView.setTag(advertisementAllDataListLoop01);
					viewFlipper.addView(advertisementImageView);
					
					viewFlipper.startFlipping();
					viewFlipper.setFlipInterval(5000);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			}
			// A tap reads the current view's tag and opens the matching URL in VedicOpenUrl, but
			// only when that entry's file is png or gif.
			viewFlipper.setOnClickListener( 
					new View.OnClickListener() {
			public void onClick(View view)
			{
					// Each advertisement view holds its own list index as its tag.
					int advertisementViewFlipperIdStore = (Integer) viewFlipper.getCurrentView().getTag();
					System.out.println("getDisplayedChild advertisementViewFlipperIdStore -----"+advertisementViewFlipperIdStore);
					 final String urlSelectedStore=advertisementUrlListStore.get(advertisementViewFlipperIdStore);
					 System.out.println("---urlSelectedStore ---"+urlSelectedStore);
					 fileNameStore=advertisementFileNameListStore.get(advertisementViewFlipperIdStore);
					String fileNameFormatStore01 = "\\.";
					fileNameFormatStore=fileNameStore.split(fileNameFormatStore01);
					fileNameExtensionStore=fileNameFormatStore[fileNameFormatStore.length - 1];

					Bundle bundleObject=new Bundle();
					bundleObject.putString("urlSelectedStore", urlSelectedStore);
					bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
					bundleObject.putInt("entid", enterpriseIdStore);
					bundleObject.putString("pageTitle", pageTitle);
					bundleObject.putString("entityLevel", entityLevel);
					bundleObject.putString("entityLevelId", entityLevelId);
					if(fileNameExtensionStore.equalsIgnoreCase("png") || fileNameExtensionStore.equalsIgnoreCase("gif"))
					{
						bundleObject.putString("urlSelectedStore", urlSelectedStore);
						Intent intentObject=new Intent(getApplicationContext(),VedicOpenUrl.class);
						intentObject.putExtras(bundleObject);
						startActivityForResult(intentObject, 0);
					}
					}
				});
			}
			else{
				// With no advertisements, the separator line is removed from the layout.
				advertisementSeparatorDisplay=(TextView)findViewById(R.id.line);
				advertisementSeparatorDisplay.setVisibility(View.GONE);
			}
			}

			public void refreshCalendar(){
				// The current adapter refreshes its days first, then a new adapter is built from
				// the current month, date, level and filter state. The fetch below clears all four
				// lists again, including the time list that is not cleared here.
				this.eventDescriptionList.clear();
				this.eventIdList01.clear();
				this.eventList.clear();
				calendarAdapterObject.refreshDays(calendarObject01);
				this.calendarAdapterObject.notifyDataSetChanged();
				calendarAdapterObject = new VedicCalendarAdapterMonthView(this, calendarObject01,entityLevel,entityLevelId,filterStatus,filterIdListSelected,dateSelectedStore01,regionIdStore01);
				 gridView.setAdapter(calendarAdapterObject);
				this.showeventsback(entityLevel,entityLevelId);
				this.showeventsui(entityLevel,entityLevelId);
			}
			// calendar view types list
			
			public ArrayList<VedicCalendarViewToggleButton_ReturnType> calendarViewlist()
				{
					// Calls the view type service with no arguments. It reads viewTypeId,
					// viewTypeName and viewTypeDescription as strings from each item, and any
					// failure returns the items read so far, which is an empty list if the call
					// itself fails.
					ArrayList<VedicCalendarViewToggleButton_ReturnType> calendarViewObject = new ArrayList<VedicCalendarViewToggleButton_ReturnType>();
					try 
					{
						this.methodName = "vedicCalendarViewToggleButton";

						SoapObject request = new SoapObject(nameSpace, methodName);
						
						SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
						envelope.setOutputSoapObject(request);
						HttpTransportSE androidHttpTransport = new HttpTransportSE(url);
						androidHttpTransport.debug = true;
						VedicConfigUrl.call(androidHttpTransport, soapAction, envelope);
						SoapObject response = (SoapObject) envelope.bodyIn;
						calendarViewObject.clear();
						for (int soapResponseListLoop = 0; soapResponseListLoop < response.getPropertyCount();soapResponseListLoop++) 
						{
							SoapObject pojoSoap = (SoapObject)response.getProperty(soapResponseListLoop);
							VedicCalendarViewToggleButton_ReturnType calendarViewTypeObject = new VedicCalendarViewToggleButton_ReturnType();
							calendarViewTypeObject.setViewTypeId(pojoSoap.getProperty("viewTypeId").toString());
							calendarViewTypeObject.setViewTypeName(pojoSoap.getProperty("viewTypeName").toString());
							calendarViewTypeObject.setViewTypeDescription(pojoSoap.getProperty("viewTypeDescription").toString());
							calendarViewObject.add(calendarViewTypeObject);
						}
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
					}
					return calendarViewObject;
				}
			public void onNewIntent(String entityLevel, String entityLevelId,String entfilt)
			{	
				// Not the Activity callback, because it takes three strings. It sets the selected
				// date to today and reloads the plain event list. The third argument is not read.
				Date dateObjectCurrentDayFetch01 = new Date();
				calendarObject01 = new GregorianCalendar();
				calendarObject01.set(dateObjectCurrentDayFetch01.getYear(),dateObjectCurrentDayFetch01.getMonth(), dateObjectCurrentDayFetch01.getDate());
				Calendar calendarObject02 = Calendar.getInstance();
				dateSelectedStore01 = calendarObject02.get(Calendar.YEAR) + "-"+ (calendarObject02.get(Calendar.MONTH) + 1) + "-"+ dateObjectCurrentDayFetch01.getDate();
				showeventsback(entityLevel,entityLevelId);
				showeventsui(entityLevel,entityLevelId);
			}
			public void calendarIntent(String entityLevel, String entityLevelId,String entfilt)
			{
				// BEFOREFILTER resets the selected date to today before the plain fetch, and
				// AFTERFILTER keeps the current selected date for the filtered fetch. In both
				// cases calendarObject01 is then rebuilt from the date text, with the month
				// reduced by one.
				if(entfilt.equalsIgnoreCase("BEFOREFILTER"))
				{
					Date dateObjectCurrentDayFetch01 = new Date();
					calendarObject01 = new GregorianCalendar();
					calendarObject01.set(dateObjectCurrentDayFetch01.getYear(),dateObjectCurrentDayFetch01.getMonth(), dateObjectCurrentDayFetch01.getDate());
					Calendar calendarObject02 = Calendar.getInstance();
					dateSelectedStore01 = calendarObject02.get(Calendar.YEAR) + "-"+ (calendarObject02.get(Calendar.MONTH) + 1) + "-"+ dateObjectCurrentDayFetch01.getDate();
					showeventsback(entityLevel,entityLevelId);
					showeventsui(entityLevel,entityLevelId);
				}
				else if(entfilt.equalsIgnoreCase("AFTERFILTER"))
				{
					showeventsfilterback(entityLevel,entityLevelId,dateSelectedStore01);
					showeventsfilterui(entityLevel,entityLevelId);
				}
				String[] dateFormatCustomArray = dateSelectedStore01.split("-");
				try {
					GregorianCalendar calendar = new GregorianCalendar();
					calendar.set(Calendar.YEAR, Integer.parseInt(dateFormatCustomArray[0]));
					calendar.set(Calendar.MONTH, Integer.parseInt(dateFormatCustomArray[1]) - 1);
					calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateFormatCustomArray[2]));
					calendarObject01 = calendar;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		/**
		 * Event list adapter whose items are the eventTimeList array given at construction.
		 * getView fills the time, description and id from the three arrays at the same position,
		 * and it inflates a row only when there is no old view to reuse.
		 */
		class CustomAdapter extends ArrayAdapter<Object>
		{
			Activity context;
			CustomAdapter(Activity context) 
			{
				super(context, R.layout.vediceventitem, eventTimeList);
				this.context=context;
			}
			public View getView(int position,View convertView,ViewGroup parent)
			{
				View itemView=convertView;
				LayoutInflater inflater=context.getLayoutInflater();
				if(itemView==null) {
					itemView=inflater.inflate(R.layout.vediceventitem,null);
				}
				TextView eventTimeDisplay=(TextView)itemView.findViewById(R.id.eventtime);
				System.out.println("event start time " + eventTimeList[position]);
				eventTimeDisplay.setText(eventTimeList[position]);
				TextView eventDescriptionDisplay=(TextView)itemView.findViewById(R.id.eventdescription);
				eventDescriptionDisplay.setText(eventDescriptionList01[position]);
				TextView eventIdDisplay=(TextView)itemView.findViewById(R.id.rowevent);
				eventIdDisplay.setText(eventIdList[position]);
				return itemView;
			}
		}
		/**
		 * Weekday header adapter. Its count follows weekNamesList, and each cell is a padded green
		 * TextView that is reused when possible. getItem and getItemId return fixed placeholders.
		 */
		public class ImageAdapter extends BaseAdapter {
		    private Context mContext;

		    public ImageAdapter(Context c) {
		        mContext = c;
		    }

		    public int getCount() {
		        return weekNamesList.size();
		    }

		    public Object getItem(int position) {
		        return null;
		    }

		    public long getItemId(int position) {
		        return 0;
		    }

		    public View getView(int position, View convertView, ViewGroup parent) {
		    	TextView imageView;
		        if (convertView == null) {
		        	imageView = new TextView(mContext);
		        	imageView.setPadding(5, 0, 0, 0);
		        } else {
		        	imageView = (TextView) convertView;
		        }
		        imageView.setText(weekNamesList.get(position));
		        imageView.setTextColor(getResources().getColor(R.color.green));
		        
		        return imageView;
		    }

		}
		/**
		 * Loading task. onPreExecute shows the dialog on the UI thread, doInBackground fills the
		 * seven weekday names and waits 5000 ms, and onPostExecute shows the main layout and
		 * closes the dialog.
		 */
		private class calendarRefresher extends AsyncTask<String, Void, Void> {
	            ProgressDialog spinnerDialog = new ProgressDialog(VedicCalendarMonthView.this);
	            
	            @Override
	            protected void onPreExecute(){
	                spinnerDialog.setMessage("Loading...");
	                spinnerDialog.show();
	            }
	            
	            @Override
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

	            @Override
	            protected void onPostExecute(Void result) {
	                RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.calendarlayout);
	                mainLayout.setVisibility(View.VISIBLE);
	                spinnerDialog.dismiss();
	            }
	        }
		//************************************************************************

		public Runnable calendarUpdater = new Runnable() {
	        // mcal ends up as calendarObject01 itself, because the Calendar.getInstance result is
	        // overwritten. daystomark gets the level, month, year and region and returns the days
	        // to mark, whose date strings become the adapter's items before it redraws.
	        public void run() {
	            monthEvents.clear();
	            int yearStore;

	            VedicDateMarksMonthView dateMarkObject=new VedicDateMarksMonthView();
	            dateMarkEventsList.clear();
	            
	            Calendar mcal= Calendar.getInstance();
	            mcal = calendarObject01;
	            yearStore=mcal.get(Calendar.YEAR);
	            
	            dateMarkEventsList=dateMarkObject.daystomark(entityLevel,entityLevelId,mcal,yearStore,regionIdStore01);
	            for(VedicDateMarksMonthView.dateandsymbol dateMarkEventsListLoop:dateMarkEventsList){
	                monthEvents.add(dateMarkEventsListLoop.getSelectedDate());
	            }
	            
	            calendarAdapterObject.setItems(monthEvents);
	            calendarAdapterObject.notifyDataSetChanged();
	        }
	  };
	}/**-----End of calendar view -------**/
