/*
 * Supplies the day cells of a month grid and fetches events from a SOAP service. The constructor
 * moves the given calendar to day 1 and calls refreshDays, which fills monthDaysStore with blank
 * strings for the weekdays before day 1, followed by "1" up to the month's last day; getCount and
 * getView read that array. getView gives the selected day and today different backgrounds, and
 * shows an icon on days whose two-digit number is in monthEvents, a list that setItems replaces.
 * gettingevents picks an operation by filterStatus and a config flag, sends the date, level and
 * ids, and turns each returned record into a VedicCalendarList appended to eventList.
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

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class VedicCalendarAdapterMonthView extends BaseAdapter {
	/**
	 * One string per grid cell: "" for a leading blank cell, otherwise the unpadded day number.
	 */
	public String[] monthDaysStore;
	private ArrayList<VedicCalendarList> eventList = new ArrayList<VedicCalendarList>();
	private ArrayList<Integer> filterIdListSelected=new ArrayList<Integer>();
	private VedicConfigUrl configUrl = new VedicConfigUrl();
	int enterpriseIdStore=configUrl.getEnterpriseId();
	private final String url =  configUrl.getUrl();
	private String methodName =null;
	private static final String soapAction = "MapAppWebServices";
	private static final String nameSpace = "http://tourindia.com/";
	/**
	 * Added to the count of leading blank cells; at 0, a month starting on Sunday has none.
	 */
	static final int firstDayOfWeekStore = 0;
	private String entityLevel, entityLevelId, dateSelectedStore,filterStatus;
	private int regionIdStore;
	private Calendar monthStoreSelected;
    private Calendar dateSelected01;
    private Context contextObject;
	private ArrayList<String> monthEvents;
	public VedicCalendarAdapterMonthView(Context contextObject01, Calendar calendarObject01, String entityLevel01, String entityLevelId01, String filterStatus01,ArrayList<Integer> filterIdListSelected01,String dateSelected01ToPass, int regionIdToPass) {
		System.out.println("...... In Constructor Calendar month captured is ..."+calendarObject01.get(Calendar.WEEK_OF_YEAR));
		this.monthStoreSelected = calendarObject01;
		// Cloned before DAY_OF_MONTH is set to 1 below, so it keeps the selected day.
		// monthStoreSelected is the caller's own object and is changed in place.
		this.dateSelected01 = (Calendar) calendarObject01.clone();
		this.entityLevel = entityLevel01;
		this.entityLevelId = entityLevelId01;
		this.filterStatus=filterStatus01;
		this.filterIdListSelected=filterIdListSelected01;
		this.regionIdStore=regionIdToPass;
		this.contextObject = contextObject01;
		this.dateSelectedStore = dateSelected01ToPass; 
		this.monthStoreSelected.set(Calendar.DAY_OF_MONTH, 1);
		// Must exist before refreshDays runs, because refreshDays clears it.
		this.monthEvents = new ArrayList<String>();	
		refreshDays(monthStoreSelected);
		System.out.println("......month.getTime().getYear()  "+monthStoreSelected.getTime().getYear());
		System.out.println("...... In Constructor calendarObject01 captured is " +this.dateSelectedStore);
	}
		
	public void setItems(ArrayList<String> monthEvents01) {
		this.monthEvents = monthEvents01;
	}
	
	public int getCount() {
		return monthDaysStore.length;
	}

	public Object getItem(int position) {
	    return null;
	}
	
	public long getItemId(int i) {
	    return 0;
	}
	// create a new view for each item referenced by the Adapter
	public View getView(int position, View convertView, ViewGroup parent) {
	    // A recycled cell is reused as it is, so the background and the icon visibility are set
	    // again on every path below.
	    View v = convertView;   
	    if (v == null) {
	    	 LayoutInflater vi = (LayoutInflater)contextObject.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    	 v = vi.inflate(R.layout.vediccalendaritem, null);
	    }
		TextView dayView = (TextView) v.findViewById(R.id.date);
	    if (monthDaysStore[position].equals("")) {
	    		dayView.setClickable(false);
	    		dayView.setFocusable(false);
	    } else {
	    	// Today is read on each call, so the today highlight follows the device clock at draw
	    	// time.
	    	Calendar calendarTodayDateObj = Calendar.getInstance();
	    	final int todayDay = calendarTodayDateObj.get(Calendar.DAY_OF_MONTH);
	    	final int todayMonth = calendarTodayDateObj.get(Calendar.MONTH);
	    	// Highlights the selected day when the year and month match. Also highlights today's
	    	// day number when today's year and month equal the selected ones.
	    	// Today's style wins when both apply.
	    	if ((monthStoreSelected.get(Calendar.YEAR) == dateSelected01.get(Calendar.YEAR) && monthStoreSelected.get(Calendar.MONTH) == dateSelected01.get(Calendar.MONTH) && monthDaysStore[position].equals("" + dateSelected01.get(Calendar.DAY_OF_MONTH))) || (calendarTodayDateObj.get(Calendar.YEAR) == dateSelected01.get(Calendar.YEAR) && todayMonth == dateSelected01.get(Calendar.MONTH) && new Integer(todayDay).toString().equalsIgnoreCase(monthDaysStore[position]))) {
	    		if (calendarTodayDateObj.get(Calendar.YEAR) == dateSelected01.get(Calendar.YEAR) && todayMonth == dateSelected01.get(Calendar.MONTH) && new Integer(todayDay).toString().equalsIgnoreCase(monthDaysStore[position]))
	    			{v.setBackgroundResource(R.drawable.current_date_background);} 
	    		else {v.setBackgroundResource(R.drawable.item_background_focused_new);}
	    	} else {
	    		v.setBackgroundResource(R.drawable.list_item_background); 
	    	}
	    }
	    System.out.println("---------------------monthDaysStore[position]--------------------"+monthDaysStore[position]);
	    dayView.setText(monthDaysStore[position]);
	    
		if(dayView.getText().toString().equals("")){
				v.setFocusable(false);
				v.setBackgroundResource(R.drawable.list_item_background); 
				v.setClickable(false);
		}
		
		// Single-digit days are padded, e.g. "7" becomes "07", to match the entries in
		// monthEvents; blank cells stay "" and never show the icon.
		String dayStore = monthDaysStore[position]; if (dayStore.length() == 1) dayStore = "0" + dayStore;
		String monthStore = ""+(monthStoreSelected.get(Calendar.MONTH) + 1); if (monthStore.length() == 1) monthStore = "0" + monthStore;
		ImageView imageView = (ImageView) v.findViewById(R.id.date_icon);
		if (dayStore.length()>0 && monthEvents != null && monthEvents.contains(dayStore)) {
	    	imageView.setVisibility(View.VISIBLE);
	    } else {
	    	imageView.setVisibility(View.INVISIBLE); 
	    }
	    
	    return v;
	}
	
	/**
	 * This call's records are appended to the eventList field, which is returned. If filterStatus
	 * is neither BEFOREFILTER nor AFTERFILTER, response stays null and the loop throws. That
	 * failure, like one at any other step, is caught and the list is returned with whatever it
	 * held by then.
	 */
	public ArrayList<VedicCalendarList> gettingevents(){
		try{
			
			SoapObject response=null;	
			if(filterStatus.equalsIgnoreCase("BEFOREFILTER"))
			{		
				
				// A case-insensitive "Yes" from the config picks the single-level operation; any
				// other value picks the global one.
				if(configUrl.getEvents_ByLevel_From_menu().equalsIgnoreCase("Yes"))
				{
					methodName = "vedicEventsListSingleLevel";
				}
				else
				{
					methodName = "vedicEventsListGlobal";
				}
				// Each level is replaced by the one above it (REGIONS to ENTERPRISES, AREAS to
				// REGIONS, SITES to AREAS, SITES1 to SITES), and other values pass unchanged. The
				// result is stored back in entityLevel, so a second call maps again: AREAS becomes
				// REGIONS, then ENTERPRISES.
				if(entityLevel.equalsIgnoreCase("ENTERPRISES")){ entityLevel = "ENTERPRISES";} 
				else if(entityLevel.equalsIgnoreCase("REGIONS")){ entityLevel = "ENTERPRISES"; } 
				else if(entityLevel.equalsIgnoreCase("AREAS")){ entityLevel = "REGIONS"; } 
				else if(entityLevel.equalsIgnoreCase("SITES")){ entityLevel = "AREAS"; } 
				else if(entityLevel.equalsIgnoreCase("SITES1")){ entityLevel = "SITES"; }
				
				SoapObject request = new SoapObject(nameSpace,methodName);
				// Arguments are positional: the date string, the level, the level id, then the
				// enterprise and region ids as strings.
				request.addProperty("arg0", dateSelectedStore);
				request.addProperty("arg1", entityLevel);
				request.addProperty("arg2", entityLevelId);
				request.addProperty("arg3",String.valueOf(enterpriseIdStore));
				request.addProperty("arg4",String.valueOf(regionIdStore));
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.setOutputSoapObject(request);
				HttpTransportSE httpTransport = new HttpTransportSE(url);
				httpTransport.debug = true;
				VedicConfigUrl.call(httpTransport, soapAction, envelope);
				response = (SoapObject)envelope.bodyIn; 
			}
			else if(filterStatus.equalsIgnoreCase("AFTERFILTER"))
			{
				if(entityLevel.equalsIgnoreCase("ENTERPRISES")){ entityLevel = "ENTERPRISES";} 
				else if(entityLevel.equalsIgnoreCase("REGIONS")){ entityLevel = "ENTERPRISES"; } 
				else if(entityLevel.equalsIgnoreCase("AREAS")){ entityLevel = "REGIONS"; } 
				else if(entityLevel.equalsIgnoreCase("SITES")){ entityLevel = "AREAS"; } 
				else if(entityLevel.equalsIgnoreCase("SITES1")){ entityLevel = "SITES"; }
		
				ArrayList<VedicFilterImageId> filterIdListSelectedData = new ArrayList<VedicFilterImageId>();
				
				for(Integer filterIDSelectList:filterIdListSelected)
				{
					VedicFilterImageId filterImageIdObject = new VedicFilterImageId();
					filterImageIdObject.setFilterImageId(filterIDSelectList);
					filterIdListSelectedData.add(filterImageIdObject);
				}
				// XStream writes the selected ids as XML with a "filternames" root and one
				// "filtername" element per id. That string is sent as arg3, which moves the
				// enterprise and region ids to arg4 and arg5.
				XStream xstream = new XStream();
				xstream.alias("filtername",VedicFilterImageId.class);	
				xstream.alias("filternames",VedicFilterImageIdList.class);
			    xstream.addImplicitCollection(VedicFilterNameList.class, "list");
			    VedicFilterImageIdList filterImageIdListObject = new VedicFilterImageIdList();
			    for(Integer filterIDSelectList:filterIdListSelected)
				{
					VedicFilterImageId filterImageIdObject = new VedicFilterImageId();
					filterImageIdObject.setFilterImageId(filterIDSelectList);
					filterImageIdListObject.add(filterImageIdObject);
				}
			    String filterListSelectedDataStringFormat = xstream.toXML(filterImageIdListObject);
			    
			    if(configUrl.getEvents_ByLevel_From_menu().equalsIgnoreCase("Yes"))
				{
					methodName = "vedicFilterListCalendarViewSingleLevel";
				}
				else
				{
					methodName = "vedicFilterListCalendarViewGlobal";
				}
				SoapObject request = new SoapObject(nameSpace,methodName);
				request.addProperty("arg0", dateSelectedStore);
				request.addProperty("arg1", entityLevel);
				request.addProperty("arg2", entityLevelId);
				request.addProperty("arg3", filterListSelectedDataStringFormat);
				request.addProperty("arg4",String.valueOf(enterpriseIdStore));
				request.addProperty("arg5",String.valueOf(regionIdStore));
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.setOutputSoapObject(request);
				HttpTransportSE httpTransport = new HttpTransportSE(url);
				httpTransport.debug = true;
				VedicConfigUrl.call(httpTransport, soapAction, envelope);
				response = (SoapObject)envelope.bodyIn; 
			}
		
					
			for(int eventsAllDataListLoop=0;eventsAllDataListLoop<response.getPropertyCount();eventsAllDataListLoop++)
			{
				
				SoapObject pojoSoap=(SoapObject)response.getProperty(eventsAllDataListLoop);
				VedicCalendarList pojo = new VedicCalendarList();
				pojo.setEventId(Integer.parseInt(pojoSoap.getProperty("eventId").toString()));
				String eventDateTimeStore = pojoSoap.getProperty("eventDate").toString();
				// For an eventDate such as "yyyy-mm-ddT14:05:09+05:30", the date part is
				// rearranged to dd/MM/yyyy and parsed. The time part is cut at "-" to drop a
				// negative offset and split on ":". Only [0] and [1] are used, so hours 14 and
				// minutes 5 are set, while seconds and any "+" offset are ignored.
				String[] dateFormatCustomArray01=eventDateTimeStore.split("T");
				String[] dateFormatCustomArray=dateFormatCustomArray01[0].split("-");
				String[] dateFormatCustomArray03=dateFormatCustomArray01[1].split("-")[0].split(":");
				String dateFormatCustomString=dateFormatCustomArray[2]+"/"+dateFormatCustomArray[1]+"/"+dateFormatCustomArray[0];
				DateFormat dateFormatSimple=new SimpleDateFormat("dd/MM/yyyy");
				Date dateObject=new Date();
			     dateObject=dateFormatSimple.parse(dateFormatCustomString);
			     // These Date setters apply the hours and minutes in the device's local time zone.
			     dateObject.setHours(Integer.parseInt( dateFormatCustomArray03[0]));dateObject.setMinutes(Integer.parseInt(dateFormatCustomArray03[1]));
			     pojo.setEventDate(dateObject);
			    pojo.setEventDescription(pojoSoap.getProperty("eventDescription").toString());
				eventList.add(pojo);
			}
			
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return eventList;
	}
	
	/**
	 * The parameter shadows the field, and the constructor passes the field itself. DAY_OF_WEEK
	 * runs from 1 for Sunday to 7, and the array gets firstDay-1 leading blanks plus lastDay days.
	 * For example, a 31-day month starting on Wednesday (4) gives 34 cells: indices 0 to 2 are
	 * blank and 3 to 33 hold "1" to "31".
	 */
	public void refreshDays(Calendar monthStoreSelected){
		monthEvents.clear();
		int lastDay = monthStoreSelected.getActualMaximum(Calendar.DAY_OF_MONTH);
		int firstDay = monthStoreSelected.get(Calendar.DAY_OF_WEEK);
		// figure size of the array
		if (firstDay == Calendar.SUNDAY) {
			monthDaysStore = new String[lastDay + firstDayOfWeekStore];
		} else {
			monthDaysStore = new String[lastDay + firstDay-1];
		}
		int j=firstDayOfWeekStore+1;
		// The blank loop fills firstDay cells, one more than needed, and the day loop starts at
		// j-1, overwriting the last of them with "1". For Sunday no blanks are written and days
		// start at index 0.
		if(firstDay > 1){
			for(j=0;j<firstDay;j++){
				monthDaysStore[j] = "";
			}
		} else {
			for(j=0;j<firstDayOfWeekStore;j++){
				monthDaysStore[j] = "";
			}
			j=firstDayOfWeekStore+1;
		}
		// populate days of month
		int dayOfMonth = 1;
		for (int i = j-1; i < monthDaysStore.length; i++) {
			monthDaysStore[i] = "" + dayOfMonth; dayOfMonth++;
		}
	}
}
