/*
 * Backs a seven-cell week strip of a calendar grid and fetches that week's events over SOAP. The
 * constructor moves a Calendar onto the requested week. refreshDays then fills monthDaysStore with
 * the seven unpadded day-of-month strings, and getCount and getView read that array by position.
 * getView highlights today, the selected day or the filter date, and shows an event icon for days
 * listed in weekEvents, which setItems supplies. gettingevents sends one of four SOAP calls,
 * chosen by filterStatus and a config flag, and parses the reply into VedicCalendarList objects.
 */
package com.belvetec.tourindia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvetec.jaxws.VedicCalendarList;
import com.thoughtworks.xstream.XStream;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class VedicCalendarAdapterWeekView extends BaseAdapter {
	
	/**
	 * Namespace and SOAP action shared by every request built in gettingevents; methodName is
	 * chosen on each call.
	 */
	private static final String nameSpace = "http://tourindia.com/";
	private String methodName = null;
	/**
	 * Clone of the Calendar given to the constructor; getView compares its year, month and date
	 * against the shown week.
	 */
	private Calendar dateSelected;
	/**
	 * Calendar for the shown week; refreshDays leaves it on the DAY_OF_WEEK 7 date, so later MONTH
	 * and YEAR reads use that day.
	 */
	private Calendar monthStoreSelected;
	private ArrayList<Integer> filterIdListSelected = new ArrayList<Integer>();
	private static final String soapAction = "MapAppWebServices";
	/**
	 * Two-digit day strings such as "05"; getView shows the icon when the padded cell day is found
	 * here.
	 */
	private ArrayList<String> weekEvents;
	private String dateSelectedStore;
	private int dayOfWeekIntegerFormat;
	private String dayOfWeek;
	private ArrayList<VedicCalendarList> eventList = new ArrayList<VedicCalendarList>();
	private Context context;
	/**
	 * Seven entries after refreshDays, index 0 holding the Calendar.SUNDAY date and index 6 the
	 * SATURDAY date.
	 */
	public String[] monthDaysStore;
	ArrayList<String> daysListMod = new ArrayList<String>();
	private String entityLevel;
	private String entityLevelId;
	private String filterStatus;
	int regionId;
	/**
	 * Field initializers run in textual order, so configUrl must stay declared above the two
	 * fields that read from it.
	 */
	private VedicConfigUrl configUrl=new VedicConfigUrl();
	int enterpriseIdStore = configUrl.getEnterpriseId();
	private final String url =configUrl.getUrl();
	/**
	 * entityLevel is rewritten by gettingevents, and dateSelectedStore is expected as
	 * year-month-day text split on "-".
	 */
	public VedicCalendarAdapterWeekView(Context context, Calendar month, String entityLevel, 
			String entityLevelId,String filterStatus,ArrayList<Integer> filterIdListSelected,String dateSelectedStore, int regionId) {
		System.out.println("................In Week Adapter Constructor......  "+month.get(Calendar.WEEK_OF_YEAR) +" "+month.get(Calendar.YEAR));
		monthStoreSelected = Calendar.getInstance();
		// The week year is used rather than the calendar year so that WEEK_OF_YEAR stays valid at
		// a year boundary, where the last days of a year can belong to week 1 of the next.
		monthStoreSelected.set(Calendar.YEAR, month.getWeekYear());
		monthStoreSelected.set(Calendar.MONTH, month.get(Calendar.MONTH));
		monthStoreSelected.set(Calendar.WEEK_OF_YEAR, month.get(Calendar.WEEK_OF_YEAR));
		dateSelected = (Calendar) month.clone();				
		this.entityLevel = entityLevel;
		this.entityLevelId = entityLevelId;
		this.filterStatus = filterStatus;
		this.filterIdListSelected= filterIdListSelected;
		this.context = context;
		this.dateSelectedStore = dateSelectedStore;
		this.regionId = regionId;
		// DAY_OF_WEEK is not set above, so it keeps the current moment's weekday; the round trip
		// through String leaves the value unchanged.
		dayOfWeek = String.valueOf(monthStoreSelected.get(Calendar.DAY_OF_WEEK));
		dayOfWeekIntegerFormat = Integer.parseInt(dayOfWeek);
		System.out.println("..dayOfWeekIntegerFormat.. "+dayOfWeekIntegerFormat);
		int weekOfYear=monthStoreSelected.get(Calendar.WEEK_OF_YEAR);		
		// Re-anchors the calendar on that weekday of the chosen week before refreshDays walks the
		// days.
		monthStoreSelected.setWeekDate(monthStoreSelected.getWeekYear(),weekOfYear,dayOfWeekIntegerFormat);
		System.out.println("..month.getTime().getYear().. "+monthStoreSelected.getTime().getYear());			
		weekEvents = new ArrayList<String>();
		refreshDays(monthStoreSelected);
		
		
	}
	/**
	 * Replaces the icon lookup list; refreshDays clears the list in place, so call this after
	 * construction, not before.
	 */
	public void setItems(ArrayList<String> items)
	{
		weekEvents = items;
	}

	/**
	 * Always 7 once the constructor has run refreshDays.
	 */
	public int getCount() {
		return  monthDaysStore.length;
	}

	/**
	 * Items carry no objects; getView reads monthDaysStore by position instead.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view keeps its old background and icon state, so every branch below sets both
		// again.
		View v = convertView;
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.vediccalendaritem, null);
		}
		TextView dayView = (TextView) v.findViewById(R.id.date);
		// Blank entries get no highlight and cannot be clicked or focused.
		if (monthDaysStore[position].equals("")) {
			dayView.setClickable(false);
			dayView.setFocusable(false);
		} else {
			
			Calendar today = Calendar.getInstance();
			int currentDate = today.get(Calendar.DATE);
			int currentMonth = today.get(Calendar.MONTH);
						
			// Highlights when the cell is the selected day in the shown week's month and year, or
			// when it equals today's day-of-month and today's month is the selected month.
			if((monthStoreSelected.get(Calendar.YEAR)==dateSelected.get(Calendar.YEAR) && 
					monthStoreSelected.get(Calendar.MONTH)==dateSelected.get(Calendar.MONTH) && monthDaysStore[position].equals(""+dateSelected.get(Calendar.DATE)))
					|| (currentMonth==dateSelected.get(Calendar.MONTH) && (new Integer(currentDate).toString().equalsIgnoreCase(monthDaysStore[position]))))
			{
				// Today takes priority over the selected day when both conditions hold for the
				// same cell.
				if (currentMonth==dateSelected.get(Calendar.MONTH) && (new Integer(currentDate).toString().equalsIgnoreCase(monthDaysStore[position]))){
					v.setBackgroundResource(R.drawable.current_date_background);
					System.out.println("current date heighlate");
				} else {
					System.out.println("selected date heighlate");
					v.setBackgroundResource(R.drawable.item_background_focused_new);
				}	
			} else {
				System.out.println("not date heighlate");
				v.setBackgroundResource(R.drawable.list_item_background);
			}	
			// After filtering, the third "-" part of dateSelectedStore also marks its cell. The
			// match is a plain string compare, so "5" matches but "05" does not, since cells hold
			// unpadded days.
			if(filterStatus.equalsIgnoreCase("AFTERFILTER"))
			{
				String[] parts = dateSelectedStore.split("-");
				String part3 = parts[2];
				if(monthDaysStore[position].equalsIgnoreCase(part3))
				{
					v.setBackgroundResource(R.drawable.item_background_focused_new);
				}
			}
		}
		dayView.setText(monthDaysStore[position]);
		String date = monthDaysStore[position];		
		// Pads to two digits, e.g. "7" becomes "07", to match the format of the weekEvents
		// entries.
		if (date.length() == 1) {			
			date = "0" + date;							
		}
		String monthStr = "" + (monthStoreSelected.get(Calendar.MONTH) + 1);
		if (monthStr.length() == 1) {
			monthStr = "0" + monthStr;			
		}	
		ImageView imageView = (ImageView) v.findViewById(R.id.date_icon);
		// INVISIBLE keeps the icon's space in the layout, so cells stay aligned whether or not a
		// day has events.
		if (date.length()>0 && weekEvents!=null && weekEvents.indexOf(date)>-1) {
			imageView.setVisibility(View.VISIBLE);				
		}else{
			imageView.setVisibility(View.INVISIBLE);
		}
		return v;
	}

	/**
	 * Results are appended to eventList, which is never cleared, so a second call returns the
	 * earlier events plus the new ones. Any failure is caught and printed, and the list is
	 * returned as filled up to that point.
	 */
	public ArrayList<VedicCalendarList> gettingevents()
	{
				try{	
					Calendar c2 = new GregorianCalendar();
					String year,month,day;
					// With no stored date, today is sent as unpadded year-month-day, e.g. day 7 of
					// month 3 becomes "…-3-7", with the month shifted from zero-based to
					// one-based.
					if (dateSelectedStore == null) {
						day = String.valueOf(new Date().getDate());
						month=String.valueOf(c2.get(Calendar.MONTH)+1);
						year=String.valueOf(c2.get(Calendar.YEAR));
						dateSelectedStore = year+"-"+month+"-"+day;
					}else{
						day = String.valueOf(monthStoreSelected.get(Calendar.DATE));
						month=String.valueOf(monthStoreSelected.get(Calendar.MONTH));
						year=String.valueOf(monthStoreSelected.get(Calendar.YEAR));					
					}					
					c2.set(c2.get(Calendar.YEAR),c2.get(Calendar.MONTH)+1,c2.get(Calendar.DAY_OF_MONTH));	
					SoapObject request = null;
					SoapObject response = null;									
					if (filterStatus.equalsIgnoreCase("BEFOREFILTER")){
						// The config flag picks between the single-level and global service
						// methods; both take the same arguments.
						if ( configUrl.getEvents_ByLevel_From_menu().equalsIgnoreCase("Yes")){
							methodName = "vedicEventsListSingleLevel";
						}else{
							methodName = "vedicEventsListGlobal";
						}		

						// Each level is sent one step up: REGIONS goes to ENTERPRISES, AREAS to
						// REGIONS, SITES to AREAS and SITES1 to SITES. ENTERPRISES and any other
						// value pass through unchanged. The field itself is overwritten, so a
						// second call starting from SITES sends REGIONS.
						if(entityLevel.equalsIgnoreCase("ENTERPRISES"))
						{
							entityLevel="ENTERPRISES";							
						}
						else if(entityLevel.equalsIgnoreCase("REGIONS"))
						{
							entityLevel="ENTERPRISES";
						}
						else if(entityLevel.equalsIgnoreCase("AREAS"))
						{
							entityLevel="REGIONS";
						}
						else if(entityLevel.equalsIgnoreCase("SITES"))
						{
							entityLevel="AREAS";
						}
						else if(entityLevel.equalsIgnoreCase("SITES1"))
						{
							entityLevel="SITES";
						}
						
						// Arguments are positional, arg0 to arg4: date, level, level id,
						// enterprise id and region id, all as strings.
						request = new SoapObject(nameSpace, methodName);
						request.addProperty("arg0",dateSelectedStore);
						request.addProperty("arg1",entityLevel);
						request.addProperty("arg2",entityLevelId);
						request.addProperty("arg3",String.valueOf(enterpriseIdStore));
						request.addProperty("arg4",String.valueOf(regionId));
						// SOAP 1.1 envelope; the reply body is read back from bodyIn after the
						// call.
						SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
						envelope.setOutputSoapObject(request);
						HttpTransportSE androidHttpTransport = 	new HttpTransportSE(url);
						androidHttpTransport.debug = true;
						VedicConfigUrl.call(androidHttpTransport, soapAction, envelope);		
						response = (SoapObject)envelope.bodyIn;						
					}
					else if(filterStatus.equalsIgnoreCase("AFTERFILTER")){
						// The same one-step-up level mapping as in the unfiltered branch, also
						// overwriting the field.
						if(entityLevel.equalsIgnoreCase("ENTERPRISES"))
						{
							entityLevel="ENTERPRISES";							
						}
						else if(entityLevel.equalsIgnoreCase("REGIONS"))
						{
							entityLevel="ENTERPRISES";
						}
						else if(entityLevel.equalsIgnoreCase("AREAS"))
						{
							entityLevel="REGIONS";
						}
						else if(entityLevel.equalsIgnoreCase("SITES"))
						{
							entityLevel="AREAS";
						}
						else if(entityLevel.equalsIgnoreCase("SITES1"))
						{
							entityLevel="SITES";
						}
						ArrayList<VedicFilterImageId> filterListSelectedData = new ArrayList<VedicFilterImageId>();
						VedicFilterImageId filterImageId;
						for(Integer filterIdListSelectedItem : filterIdListSelected)
						{
							filterImageId=new VedicFilterImageId();
							filterImageId.setFilterImageId(filterIdListSelectedItem);
							filterListSelectedData.add(filterImageId);
						}
						// XStream aliases rename the filter classes to filternames and filtername
						// in the XML, which is sent as a single string argument.
						XStream xStream = new XStream();
						xStream.alias("filtername",VedicFilterImageId.class);
						xStream.alias("filternames",VedicFilterImageIdList.class);								
						xStream.addImplicitCollection(VedicFilterNameList.class, "list");
						//Write Java object to XML
						VedicFilterImageIdList filterImageIdListObject= new VedicFilterImageIdList(); 
						VedicFilterImageId filterImageIdObject;
						// One VedicFilterImageId per selected filter id, in list order. An empty
						// selection still produces the list's XML with no entries.
						for(Integer filterIdListSelectedItem : filterIdListSelected)
						{
							filterImageIdObject=new VedicFilterImageId();
							filterImageIdObject.setFilterImageId(filterIdListSelectedItem);
							filterImageIdListObject.add(filterImageIdObject);
						}								
					    String filterListSelectedDataStringFormat = xStream.toXML(filterImageIdListObject);
					    if ( configUrl.getEvents_ByLevel_From_menu().equalsIgnoreCase("Yes")){
							methodName = "vedicFilterListCalendarViewSingleLevel";
						}else{
							methodName = "vedicFilterListCalendarViewGlobal";
						}					    
					    // Same positional layout as above, with the filter XML inserted as arg3,
					    // so enterprise and region move to arg4 and arg5.
					    request = new SoapObject(nameSpace, methodName);
					    request.addProperty("arg0",dateSelectedStore);
					    request.addProperty("arg1",entityLevel);
					    request.addProperty("arg2",entityLevelId);
					    request.addProperty("arg3",filterListSelectedDataStringFormat);
					    request.addProperty("arg4",String.valueOf(enterpriseIdStore));	
					    request.addProperty("arg5",String.valueOf(regionId));
					    SoapSerializationEnvelope envelope1 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					    envelope1.setOutputSoapObject(request);
					    HttpTransportSE androidHttpTransport = 	new HttpTransportSE(url);
					    androidHttpTransport.debug = true;
					    VedicConfigUrl.call(androidHttpTransport, soapAction, envelope1);									
					    response = (SoapObject)envelope1.bodyIn;							
					}
					// With a filterStatus other than the two handled values, no request is sent
					// and response stays null. The loop then throws, and the catch returns
					// eventList unchanged.
					VedicCalendarList pojo;								
				    for (int i = 0 ; i< response.getPropertyCount();i++) 
					{	
				    	SoapObject pojoSoap = (SoapObject) response.getProperty(i);
						pojo = new VedicCalendarList();
						pojo.setEventId(Integer.parseInt(pojoSoap.getProperty("eventId").toString()));	
						String[] parts,part3,part4,part5;
						String part1,part2;
						String eventDateTimeStore=pojoSoap.getProperty("eventDate").toString();
						// eventDate is split on "T" into date and time. A value with no "T" throws
						// here and ends parsing for the remaining entries.
						parts = eventDateTimeStore.split("T");
						part1 = parts[0];
						part2=parts[1];
						part3=part1.split("-");
						// Splitting the time on "-" and then ":" keeps only hours and minutes. For
						// example, "14:30:00-05:00" gives hour 14 and minute 30, and seconds and
						// offset are ignored. A "+" offset still yields the same first two parts.
						part4=part2.split("-");
						part5=part4[0].split(":");
						// The date part "Y-M-D" is rearranged to "D/M/Y" and parsed as midnight in
						// the device's default zone, before the hour and minute are applied.
						String dateFormatCustomString = part3[2]+"/"+part3[1]+"/"+part3[0];
						DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
						Date d = new Date();
						d = df.parse(dateFormatCustomString);	
						d.setHours(Integer.parseInt(part5[0]));
						d.setMinutes(Integer.parseInt(part5[1]));
						pojo.setEventDate(d);						
						pojo.setEventDescription(pojoSoap.getProperty("eventDescription").toString());						
						eventList.add(pojo);
					}				   	    						
					}
				catch(Exception e){
					e.printStackTrace();
				}			
		return   eventList;
		
	}
	
	/**
	 * Mutates the Calendar passed in; the constructor passes the field itself, so the field ends
	 * on the week's last day. Returns a label such as "DEC 28, yy-JAN 3, yy" built from the first
	 * and seventh days, with two-digit years.
	 */
	public String refreshDays(Calendar monthStoreSelected)
    {
		// weekEvents is cleared here, so icons stay hidden until setItems supplies a new list.
		weekEvents.clear();			
		daysListMod.clear();	
		Integer weeknumber = monthStoreSelected.get(Calendar.WEEK_OF_YEAR);		
		// Pins the calendar to its current week and weekday so that setting DAY_OF_WEEK below
		// moves only within that week.
		monthStoreSelected.setWeekDate(monthStoreSelected.getWeekYear(),weeknumber,monthStoreSelected.get(Calendar.DAY_OF_WEEK));
		SimpleDateFormat dmodate = new SimpleDateFormat("d");
		for (int i=1;i<=7;i++) 
		{	
			// Calendar.SUNDAY is 1 and SATURDAY is 7, so i walks the week by those constants.
			// Format "d" gives unpadded days, so a week crossing a month end reads like 28, 29,
			// 30, 31, 1, 2, 3.
			monthStoreSelected.set( Calendar.DAY_OF_WEEK, i);
			System.out.println(dmodate.format(monthStoreSelected.getTime()));
			daysListMod.add(dmodate.format(monthStoreSelected.getTime()));								
		}			
		monthDaysStore = new String[daysListMod.size()];		
		for(int ll=0;ll<daysListMod.size();ll++)
		{
			System.out.println("....dates are..."+daysListMod.get(ll));
			monthDaysStore[ll]=daysListMod.get(ll);
		}	
		//week start month name
		String monthStartedStart = null;
		String monthStartedEnd = null;
		SimpleDateFormat dmomonthstore = new SimpleDateFormat("MM");
    	// The label's start uses the DAY_OF_WEEK 1 date. Its month and year can differ from those
    	// of the end date when the week spans two months or years.
    	monthStoreSelected.set( Calendar.DAY_OF_WEEK, 1);
		Integer monthNumber = Integer.parseInt(dmomonthstore.format(monthStoreSelected.getTime()));    	
		// The month number from format "MM" is always 1 to 12, so every case sets a name before
		// the concat below.
		switch (monthNumber)
        {
            case 1:		monthStartedStart="JAN";    break;
            case 2:	    monthStartedStart="FEB";    break;
            case 3:	    monthStartedStart="MAR";    break;
            case 4:     monthStartedStart="APR";    break;
            case 5:    	monthStartedStart="MAY";    break;
            case 6:    	monthStartedStart="JUN";    break;
            case 7:    	monthStartedStart="JUL";    break;
            case 8:    	monthStartedStart="AUG";    break;
            case 9:    	monthStartedStart="SEP";    break;
            case 10:   	monthStartedStart="OCT";    break;
            case 11:    monthStartedStart="NOV";    break;
            case 12:    monthStartedStart="DEC";    break;
        }
    	monthStartedStart=monthStartedStart.concat(" ");
    	monthStoreSelected.set( Calendar.DAY_OF_WEEK, 1);			    	
    	SimpleDateFormat dmostart = new SimpleDateFormat("d");    	 	
    	String weekStartedStart = dmostart.format(monthStoreSelected.getTime()) ;    	
    	monthStartedStart=monthStartedStart.concat(weekStartedStart);
    	SimpleDateFormat yearstart = new SimpleDateFormat("yy");
    	monthStartedStart=monthStartedStart.concat(", ");
    	monthStartedStart=monthStartedStart.concat(yearstart.format(monthStoreSelected.getTime()));   
    	
    	//End month name
    	SimpleDateFormat dmoend = new SimpleDateFormat("MM");
    	// The end part repeats the same steps on the DAY_OF_WEEK 7 date, which is where the
    	// calendar is left afterwards.
    	monthStoreSelected.set( Calendar.DAY_OF_WEEK, 7);
		Integer monthEndNumber = Integer.parseInt(dmoend.format(monthStoreSelected.getTime()));    	
		switch (monthEndNumber)
        {
            case 1:		monthStartedEnd="JAN";    break;
            case 2:	    monthStartedEnd="FEB";    break;
            case 3:	    monthStartedEnd="MAR";    break;
            case 4:     monthStartedEnd="APR";    break;
            case 5:    	monthStartedEnd="MAY";    break;
            case 6:    	monthStartedEnd="JUN";    break;
            case 7:    	monthStartedEnd="JUL";    break;
            case 8:    	monthStartedEnd="AUG";    break;
            case 9:    	monthStartedEnd="SEP";    break;
            case 10:   	monthStartedEnd="OCT";    break;
            case 11:    monthStartedEnd="NOV";    break;
            case 12:    monthStartedEnd="DEC";    break;
        }
		monthStartedEnd=monthStartedEnd.concat(" ");
	   	monthStoreSelected.set( Calendar.DAY_OF_WEEK, 7);			    	
	   	SimpleDateFormat dmoend1 = new SimpleDateFormat("d");    	 	
	   	String weekEndedEnd = dmoend1.format(monthStoreSelected.getTime()) ;    	
	   	monthStartedEnd=monthStartedEnd.concat(weekEndedEnd);
	   	SimpleDateFormat yearend = new SimpleDateFormat("yy");
	   	monthStartedEnd=monthStartedEnd.concat(", ");
	   	monthStartedEnd=monthStartedEnd.concat( yearend.format(monthStoreSelected.getTime()));    		
		return monthStartedStart.concat("-").concat(monthStartedEnd);   
    }
	

}
