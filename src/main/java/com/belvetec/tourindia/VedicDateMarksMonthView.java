/*
 * Fetches the events of one calendar month from the SOAP service and turns them into day-of-month
 * strings paired with event descriptions, for marking days on a month grid. daystomark clears its
 * per-call lists, maps the entity level one step up, picks the service method from the events
 * switch of a fresh VedicConfigUrl, sends six arguments and parses each returned eventDate into a
 * Date. The list it returns is the instance's own field, so a later call on the same object clears
 * and refills a list a caller may still hold. Any failure is printed and swallowed, and the method
 * returns whatever was collected before it.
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

public class VedicDateMarksMonthView{
	
	private static  final String nameSpace="http://tourindia.com/";
	private static  final String soapAction="MapAppWebServices";
	/**
	 * Static, so it holds the name chosen by the most recent call across all instances; it is set
	 * on every call just before the request is built.
	 */
	private static String methodName;
	private ArrayList<String> eventDateList= new ArrayList<String>();
	private List<Date> eventDateListStore = new ArrayList<Date>();
	private List<String> eventDescriptionListStore = new ArrayList<String>();
	private ArrayList<VedicCalendarList> eventList= new ArrayList<VedicCalendarList>();
	private List<dateandsymbol> eventDateModList = new ArrayList<dateandsymbol>();
	/**
	 * A fresh instance with default settings, so the url and enterprise id come from the defaults
	 * or the tourindia.url property, not from values set on another VedicConfigUrl.
	 */
	private VedicConfigUrl configUrl=new VedicConfigUrl();
	/**
	 * Valid because field initializers run in declaration order, after configUrl has been
	 * assigned.
	 */
	int enterpriseIdStore =configUrl.getEnterpriseId();

	
	private final String url=configUrl.getUrl();

	//---Marks the days in the month in which events are available--------------------//
	
	public List<dateandsymbol> daystomark(String entityLevel,String entityLevelId,Calendar calendarObject,int year,int regionId){
		//The list is not reset (cleared) automatically on a new click. Hence Cleared it here.
		eventDateList.clear();
		// Clearing all store lists first means a failing call returns an empty list instead of the
		// previous month's marks.
		try{
				int i;
				int monthSelectedStore=0;
				eventDateListStore.clear();
				eventDescriptionListStore.clear();
				eventDateModList.clear();
				
				//-----------Map the entity to its higher level-----------
				if (entityLevel.equalsIgnoreCase("ENTERPRISES")){
					// Each level is replaced by its parent, e.g. AREAS becomes REGIONS and SITES1
					// becomes SITES; ENTERPRISES and REGIONS both go to ENTERPRISES, and any other
					// value is sent unchanged in its original case.
					entityLevel="ENTERPRISES"; 
				}else if (entityLevel.equalsIgnoreCase("REGIONS")){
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
					methodName="vedicDateMarksMonthViewSingleLevel";
				}else{
				methodName="vedicDateMarksMonthViewGlobal";
				}
				final SoapObject request01=new SoapObject(
				nameSpace, 
				methodName);
				
				System.out.println("---- The Calendar C Captured is --- "+ 
						calendarObject.get(Calendar.MONTH) +" and "+calendarObject.get(Calendar.YEAR) );
				// Converts the zero-based Calendar.MONTH to the 1-12 value sent in arg2, e.g.
				// MONTH 2 gives 3; monthSelectedStore stays 0 if no branch matches.
				if(calendarObject.get(Calendar.MONTH) == 0){
					monthSelectedStore = 1;
			   }else if(calendarObject.get(Calendar.MONTH) == 1){
					monthSelectedStore = 2;
			  }else if(calendarObject.get(Calendar.MONTH) == 2){
					monthSelectedStore = 3;
			  }else if(calendarObject.get(Calendar.MONTH) == 3){
					monthSelectedStore = 4;
			  }else if(calendarObject.get(Calendar.MONTH)== 4){
					monthSelectedStore = 5;
			   }else if(calendarObject.get(Calendar.MONTH) == 5){
					monthSelectedStore = 6;
				}else if(calendarObject.get(Calendar.MONTH)== 6){
					monthSelectedStore = 7;
			    }else if(calendarObject.get(Calendar.MONTH)== 7){
					monthSelectedStore = 8;
				}else if(calendarObject.get(Calendar.MONTH)== 8){
					monthSelectedStore = 9;
				}else if(calendarObject.get(Calendar.MONTH)== 9){
					monthSelectedStore = 10;
				}else if(calendarObject.get(Calendar.MONTH)== 10){
					monthSelectedStore = 11;
			   }else if(calendarObject.get(Calendar.MONTH)== 11){
					monthSelectedStore = 12;
			   }
				System.out.println("enter into the calender....."+entityLevel+entityLevelId);
				
				request01.addProperty("arg0",entityLevel);
				request01.addProperty("arg1",String.valueOf(entityLevelId));
				request01.addProperty("arg2",String.valueOf(monthSelectedStore));
				// arg3 is sent as the int year from the calendar, while the other five arguments
				// are strings.
				request01.addProperty("arg3",calendarObject.get(Calendar.YEAR));
				request01.addProperty("arg4",String.valueOf(enterpriseIdStore));
				request01.addProperty("arg5",String.valueOf(regionId));
				
				SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.setOutputSoapObject(request01);
				HttpTransportSE httpTransport=new HttpTransportSE(url);
				// With debug on, the ksoap2 transport keeps the raw request and response text for
				// inspection.
				httpTransport.debug=true;
				
				// Blocks until the service answers; a transport error surfaces here and goes to
				// the catch at the end.
				VedicConfigUrl.call(httpTransport, soapAction, envelope);
				// Each property of the body is one event object; a fault or missing body makes
				// this cast or the count below throw, so the method returns its cleared, empty
				// list.
				SoapObject response =(SoapObject) envelope.bodyIn;
				for (i=0; i<(response.getPropertyCount());i++){
		        	SoapObject pojoSoap=(SoapObject)response.getProperty(i);
		        	VedicCalendarList pojo=new VedicCalendarList();
		        	
				String eventDateStore01 = pojoSoap.getProperty("eventDate").toString();
				
				//--- Formatting the date before its sent to internal list and thereby to calendar
				String dateFormatCustom = "";
                      // Keeps the part before "T" and splits it as year-month-day, so
                      // dateFormatCustomArray[1] is the month number and dateFormatCustomArray[2] the day.
                      dateFormatCustom=eventDateStore01.split("T")[0];
     			String[] dateFormatCustomArray=dateFormatCustom.split("-");
				// Starts from the current moment and overwrites year, month and day, so the time
				// of day is when parsing ran; setYear takes years since 1900 and setMonth a
				// zero-based month, hence the -1900 and -1.
				Date eventDateObject=new Date();
				eventDateObject.setYear(Integer.parseInt(dateFormatCustomArray[0])-1900);
				eventDateObject.setMonth(Integer.parseInt(dateFormatCustomArray[1])-1);
				eventDateObject.setDate(Integer.parseInt(dateFormatCustomArray[2]));
		        pojo.setEventDate(eventDateObject);
		        pojo.setEventDescription(pojoSoap.getProperty("eventDescription").toString());
		        
		        eventList.add(pojo);
		        // The two store lists are filled in step, so index i in one matches index i in the
		        // other in the loop below.
		        eventDateListStore.add(pojo.getEventDate());
		        eventDescriptionListStore.add(pojo.getEventDescription());
			}
			
			// Diagnostic output only; no list is changed here.
			for(Date eventDateLoopStore:eventDateListStore){
			System.out.println("--- Dates from eventDateListStore list is --- " +eventDateLoopStore.getDate() +" and month is "+
			eventDateLoopStore.getMonth()+" and finally --"+eventDateLoopStore.toGMTString());
			}

				//Modify the format of the date for displaying
				 for(i=0;  i <eventDateListStore.size(); i++)
				 {
					 // getDate gives the day of month 1-31; only the day is kept, so the result
					 // carries no month or year.
					 String eventDateStore = Integer.toString(eventDateListStore.get(i).getDate());
					 dateandsymbol eventDateMod=new dateandsymbol();
				
				 System.out.println("------------- value of eventDateListStore.get(soapResponseListLoop).getMonth() is ------- "+
						(eventDateListStore.get(i).getMonth()+1)+"--- and --- (calendarObject.get(Calendar.MONTH)+1)-- is "+
						(calendarObject.get(Calendar.MONTH)+1)
						);
					System.out.println("(calendarObject.get(Calendar.MONTH)+1) value and ((eventDateListStore.get(soapResponseListLoop).getMonth())+1) are --"+
					(calendarObject.get(Calendar.MONTH)+1)+" and "+((eventDateListStore.get(i).getMonth())+1)                  );
						// Days below 10 get a leading zero, e.g. day 5 becomes "05" while day 12
						// stays "12", so every date string has two characters.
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
					// One entry per event, so two events on the same day give two entries with the
					// same date string.
					eventDateModList.add(eventDateMod);
				 }
					for(dateandsymbol eventDateModListLoop:eventDateModList){
						System.out.println("-- eventDateList to highlight are -- "+eventDateModListLoop.getSelectedDate());
						}
	}catch (Exception e) {
		e.printStackTrace();
	}
	// The instance's own list, not a copy.
	return eventDateModList; 
}
	/**
	 * Pairs a two-digit day string with an event description; as a non-static inner class, each
	 * instance is tied to the VedicDateMarksMonthView that created it.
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
