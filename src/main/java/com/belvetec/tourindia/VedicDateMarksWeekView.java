/*
 * Fetches the events of one calendar week from the SOAP service and returns day-of-month strings
 * paired with event descriptions for marking a week view. daystomark maps the entity level one
 * step up, picks the service method from the events switch, and sends the week number with its
 * week-based year in place of a month. Each returned eventDate is parsed into a Date from its
 * year-month-day part. Results go into instance lists that are cleared at the start of each call
 * and returned directly, and any failure is printed and yields the partial or empty list.
 */
package com.belvetec.tourindia;

import com.belvetec.jaxws.VedicCalendarList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class VedicDateMarksWeekView{
	
	private static  final String nameSpace="http://tourindia.com/";
	private static  final String soapAction="MapAppWebServices";
	/**
	 * Holds the text "null", not a null reference; every call replaces it before building the
	 * request.
	 */
	private static String methodName="null";
	private ArrayList<String> eventDateList= new ArrayList<String>();
	private List<Date> eventDateListStore = new ArrayList<Date>();
	private List<String> eventDescriptionListStore = new ArrayList<String>();
	private ArrayList<VedicCalendarList> eventList= new ArrayList<VedicCalendarList>();
	private List<dateandsymbol> eventDateModList = new ArrayList<dateandsymbol>();
	/**
	 * A fresh instance, so the defaults or the tourindia.url property supply the url and
	 * enterprise id.
	 */
	private VedicConfigUrl configUrl=new VedicConfigUrl();
	int enterpriseIdStore =configUrl.getEnterpriseId();
	
	private final String url=configUrl.getUrl();

	//---Marks the days of the week in which events are available--------------------//
	
	public List<dateandsymbol> daystomark(String entityLevel,String entityLevelId,Calendar calendarObject,int year,int regionId){
		//The list is not reset (cleared) automatically on a new click. Hence Cleared it here.
		eventDateList.clear();
		try{
				// Cleared before the request so a failed call returns no stale marks.
				eventDateListStore.clear();
				eventDescriptionListStore.clear();
				eventDateModList.clear();
				
				//-----------Map the entity to its higher level-----------
				if (entityLevel.equalsIgnoreCase("ENTERPRISES")){
					entityLevel="ENTERPRISES"; 
				}else if (entityLevel.equalsIgnoreCase("REGIONS")){
					// Parent mapping as in the month view: REGIONS goes to ENTERPRISES, AREAS to
					// REGIONS, SITES to AREAS and SITES1 to SITES; other values pass through
					// unchanged.
					entityLevel="ENTERPRISES"; 
				}else if (entityLevel.equalsIgnoreCase("AREAS")){
					entityLevel="REGIONS"; 
				}else if (entityLevel.equalsIgnoreCase("SITES")){
					entityLevel="AREAS"; 
				}else if (entityLevel.equalsIgnoreCase("SITES1")){
					entityLevel="SITES"; 
				}
				//-----key to differentiate between single entity and global events call
				if (configUrl.getEvents_ByLevel_From_menu().equalsIgnoreCase("Yes")){
					methodName="vedicDateMarksWeekViewSingleLevel";
				}else{
				methodName="vedicDateMarksWeekViewGlobal";
				}
				final SoapObject request2=new SoapObject(
				nameSpace, 
				methodName);
				
				System.out.println("---- The Calendar C Captured is --- "+ 
						calendarObject.get(Calendar.MONTH) +" and "+calendarObject.get(Calendar.YEAR) );
				if(calendarObject.get(Calendar.MONTH) == 0){
			   }else if(calendarObject.get(Calendar.MONTH) == 1){
			  }else if(calendarObject.get(Calendar.MONTH) == 2){
			  }else if(calendarObject.get(Calendar.MONTH) == 3){
			  }else if(calendarObject.get(Calendar.MONTH)== 4){
			   }else if(calendarObject.get(Calendar.MONTH) == 5){
				}else if(calendarObject.get(Calendar.MONTH)== 6){
			    }else if(calendarObject.get(Calendar.MONTH)== 7){
				}else if(calendarObject.get(Calendar.MONTH)== 8){
				}else if(calendarObject.get(Calendar.MONTH)== 9){
				}else if(calendarObject.get(Calendar.MONTH)== 10){
			   }else if(calendarObject.get(Calendar.MONTH)== 11){
			   }
				
				request2.addProperty("arg0",entityLevel);
				request2.addProperty("arg1",String.valueOf(entityLevelId));
				// WEEK_OF_YEAR depends on the calendar's first day of week and minimal days in the
				// first week, so the same date can give different week numbers in different
				// locales.
				request2.addProperty("arg2",String.valueOf(calendarObject.get(Calendar.WEEK_OF_YEAR)));
				// getWeekYear matches the week number, so a late-December day that falls in week 1
				// is sent with the following year.
				request2.addProperty("arg3",calendarObject.getWeekYear());
				request2.addProperty("arg4",String.valueOf(enterpriseIdStore));
				request2.addProperty("arg5",String.valueOf(regionId));
				
				SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.setOutputSoapObject(request2);
				HttpTransportSE httpTransport=new HttpTransportSE(url);
				httpTransport.debug=true;
				
				// Blocks until the service answers; errors go to the catch at the end.
				VedicConfigUrl.call(httpTransport, soapAction, envelope);
				// Each property of the body is one event; a fault or missing body makes this cast
				// or the count below throw.
				SoapObject response =(SoapObject) envelope.bodyIn;
				for (int i=0; i<(response.getPropertyCount());i++){
		        	SoapObject pojoSoap=(SoapObject)response.getProperty(i);
		        	VedicCalendarList pojo=new VedicCalendarList();
		        	
				String eventDateStore01 = pojoSoap.getProperty("eventDate").toString();
				
				//--- Formatting the date before its sent to internal list and thereby to calendar
				String dateFormatCustom = "";
                      // Keeps the part before "T" and splits it as year-month-day, so index 1 is
                      // the month number and index 2 the day.
                      dateFormatCustom=eventDateStore01.split("T")[0];
     			String[] dateFormatCustomArray=dateFormatCustom.split("-");
				// The time of day comes from the moment of parsing; -1900 and -1 convert to the
				// year offset and zero-based month that Date expects.
				Date eventDateObject=new Date();
				eventDateObject.setYear(Integer.parseInt(dateFormatCustomArray[0])-1900);
				eventDateObject.setMonth(Integer.parseInt(dateFormatCustomArray[1])-1);
				eventDateObject.setDate(Integer.parseInt(dateFormatCustomArray[2]));
		        pojo.setEventDate(eventDateObject);
		        pojo.setEventDescription(pojoSoap.getProperty("eventDescription").toString());
		        
		        eventList.add(pojo);
		        // Filled in step with the description list, so the same index pairs a date with
		        // its description below.
		        eventDateListStore.add(pojo.getEventDate());
		        eventDescriptionListStore.add(pojo.getEventDescription());
			}
			
				//Modify the format of the date for displaying
				 for(int i=0;  i <eventDateListStore.size(); i++)
				 {
					 // Only the day of month is kept, so a week that crosses a month end can hold
					 // e.g. "30" and "02" together.
					 String eventDateStore = Integer.toString(eventDateListStore.get(i).getDate());
					 dateandsymbol eventDateMod=new dateandsymbol();
				
				// Days below 10 are zero-padded, e.g. 7 becomes "07", so every date string has two
				// characters.
				if(			 eventDateListStore.get(i).getDate() < 10)
				 {
					// zero-pad single digit days to compare in the calendar
					eventDateStore = Integer.toString(0).concat(eventDateStore);
					eventDateMod.setSelectedDate(eventDateStore);
					eventDateMod.setEventType(eventDescriptionListStore.get(i));
					eventDateList.add(eventDateStore);				 
					}
				else
					{
						 eventDateMod.setSelectedDate(eventDateStore);
						 eventDateMod.setEventType(eventDescriptionListStore.get(i));
						 eventDateList.add(eventDateStore);
					}
				// One entry per event, so events sharing a day give duplicate date strings.
				eventDateModList.add(eventDateMod);
				 }
	}catch (Exception e) {
		e.printStackTrace();
	}
	// Returns the instance's own list, which the next call on this object clears and refills.
	return eventDateModList; 
}
	/**
	 * Pairs a two-digit day string with an event description; a non-static inner class, so each
	 * instance belongs to a VedicDateMarksWeekView.
	 */
	class dateandsymbol{

		private String dateSelectedStore;
		private String eventTypestore;

		public String getSelectedDate() {
			return dateSelectedStore;
		}
		public void setSelectedDate(String dateSelectedStore) {
			this.dateSelectedStore = dateSelectedStore;
		}
		public String getEventType() {
			return eventTypestore;
		}
		public void setEventType(String eventTypestore) {
			this.eventTypestore = eventTypestore;
		}
		}
}
