/*
 * Holds the app's settings: the web service address, an enterprise id, button captions and Yes/No
 * switches that screens read through getters, plus a class-wide advertisement list and a helper
 * that runs a SOAP call on another thread. Every new instance starts from the same defaults, so a
 * setter changes only that one object; the calendar classes below each build their own instance
 * and read the address, the enterprise id and the events switch from it. The advertisement list is
 * static, so all instances share it, and it is null until setAdvertisementsListStore is called.
 * The call helper blocks its caller until the worker ends and rethrows any Exception the transport
 * raised.
 */
package com.belvetec.tourindia;

import com.belvetec.jaxws.VedicAdvertisementsList_ReturnType;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class VedicConfigUrl {
		//This class is to manage server url and other details; the system property tourindia.url overrides the address.
		private String url=System.getProperty("tourindia.url", "http://203.0.113.10:8180/TourIndia/MapAppWebServices?wsdl");
		//--- Enterprise ID of the app.
		private int enterpriseID=0;
		//--- keywords on the menu buttons.
		private String regions_Prompt="Regions";
		private String areas_Prompt="Areas";
		private String sites_Prompt="Sites";
		/**
		 * A separate field from areas_Prompt even though both start as "Areas", so changing one
		 * caption leaves the other as it was.
		 */
		private String menu_Button03_Prompt="Areas";
		//--- Static Arraylist which stores advertisement data.
		private static ArrayList<VedicAdvertisementsList_ReturnType> advertisementsListStore;

		/**
		 * Returns the shared list itself, not a copy, so a change made through it is seen by every
		 * caller; null before the first set.
		 */
		public static ArrayList<VedicAdvertisementsList_ReturnType> getAdvertisementsListStore() {
			return advertisementsListStore;
		}
		public static void setAdvertisementsListStore(
				ArrayList<VedicAdvertisementsList_ReturnType> advertisementsListStore1) {
			// Replaces the one reference seen by all instances, since the field is static and not
			// tied to this object.
			VedicConfigUrl.advertisementsListStore = advertisementsListStore1;
		}
		//---- Enterprise specific button parameter.
		private String support_Enterprise_Button="No";
		private String support_Enterprise_Url="http://support.example/page.aspx?pid=298";
		private String support_Enterprise_Button_Text="Support the Parks";
		private String support_Enterprise_Button_WelcomePage_Text="Support Parks";
		
		private String areaDetails_Button_Text="Sites";
		private String filter_Decision_Popup_On_Areas="No";
		private String filter_Decision_Popup_On_Regions="No";
		
		private String site_Menu_Button="No";
		private String area_Menu_Button="No";
		private String site_Locate_Button="No";
		private String area_Locate_Button="No";
		private String site_Filter_Button="No";
		//Events list criteria parameter
		private String events_ByLevel_From_menu="Yes";
		//--- Show Areas/Regions at enterpise level
		private String maps_Show_Entity_At_Enterprise_Level="Yes";
		//--- Media button parameter
		private String media_Button="No";
		//--- Default Calendar type parameter
		private String calendar_Type_Default="No";

		public String getUrl() {
			return url;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		public int getEnterpriseId() {
			return enterpriseID;
		}
		public void setEnterpriseId(int enterpriseId) {
			this.enterpriseID = enterpriseId;
		}
		public String getRegions_Prompt() {
			return regions_Prompt;
		}
		public void setRegions_Prompt(String regions_Prompt) {
			this.regions_Prompt = regions_Prompt;
		}
		public String getAreas_Prompt() {
			return areas_Prompt;
		}
		public void setAreas_Prompt(String areas_Prompt) {
			this.areas_Prompt = areas_Prompt;
		}
		public String getSites_Prompt() {
			return sites_Prompt;
		}
		public void setSites_Prompt(String sites_Prompt) {
			this.sites_Prompt = sites_Prompt;
		}
		public String getMenu_Button03_Prompt() {
			return menu_Button03_Prompt;
		}
		public void setMenu_Button03_Prompt(String menu_Button03_Prompt) {
			this.menu_Button03_Prompt = menu_Button03_Prompt;
		}
		public String getSupport_Enterprise_Button() {
			return support_Enterprise_Button;
		}
		public void setSupport_Enterprise_Button(String support_Enterprise_Button) {
			this.support_Enterprise_Button = support_Enterprise_Button;
		}
		public String getSupport_Enterprise_Url() {
			return support_Enterprise_Url;
		}
		public void setSupport_Enterprise_Url(String support_Enterprise_Url) {
			this.support_Enterprise_Url = support_Enterprise_Url;
		}
		public String getSupport_Enterprise_Button_Text() {
			return support_Enterprise_Button_Text;
		}
		public void setSupport_Enterprise_Button_Text(
				String support_Enterprise_Button_Text) {
			this.support_Enterprise_Button_Text = support_Enterprise_Button_Text;
		}
		public String getSupport_Enterprise_Button_WelcomePage_Text() {
			return support_Enterprise_Button_WelcomePage_Text;
		}
		public void setSupport_Enterprise_Button_WelcomePage_Text(
				String support_Enterprise_Button_WelcomePage_Text) {
			this.support_Enterprise_Button_WelcomePage_Text = support_Enterprise_Button_WelcomePage_Text;
		}
		public String getAreaDetails_Button_Text() {
			return areaDetails_Button_Text;
		}
		public void setAreaDetails_Button_Text(String areaDetails_Button_Text) {
			this.areaDetails_Button_Text = areaDetails_Button_Text;
		}
		public String getFilter_Decision_Popup_On_Areas() {
			return filter_Decision_Popup_On_Areas;
		}
		public void setFilter_Decision_Popup_On_Areas(
				String filter_Decision_Popup_On_Areas) {
			this.filter_Decision_Popup_On_Areas = filter_Decision_Popup_On_Areas;
		}
		public String getFilter_Decision_Popup_On_Regions() {
			return filter_Decision_Popup_On_Regions;
		}
		public void setFilter_Decision_Popup_On_Regions(
				String filter_Decision_Popup_On_Regions) {
			this.filter_Decision_Popup_On_Regions = filter_Decision_Popup_On_Regions;
		}
		public String getSite_Menu_Button() {
			return site_Menu_Button;
		}
		public void setSite_Menu_Button(String site_Menu_Button) {
			this.site_Menu_Button = site_Menu_Button;
		}
		public String getArea_Menu_Button() {
			return area_Menu_Button;
		}
		public void setArea_Menu_Button(String area_Menu_Button) {
			this.area_Menu_Button = area_Menu_Button;
		}
		public String getSite_Locate_Button() {
			return site_Locate_Button;
		}
		public void setSite_Locate_Button(String site_Locate_Button) {
			this.site_Locate_Button = site_Locate_Button;
		}
		public String getArea_Locate_Button() {
			return area_Locate_Button;
		}
		public void setArea_Locate_Button(String area_Locate_Button) {
			this.area_Locate_Button = area_Locate_Button;
		}
		public String getSite_Filter_Button() {
			return site_Filter_Button;
		}
		public void setSite_Filter_Button(String site_Filter_Button) {
			this.site_Filter_Button = site_Filter_Button;
		}
		//--- getter setter method for events bylevelfrom menu params.
		public String getEvents_ByLevel_From_menu() {
			return events_ByLevel_From_menu;
		}
		public void setEvents_ByLevel_From_menu(String events_ByLevel_From_menu) {
			this.events_ByLevel_From_menu = events_ByLevel_From_menu;
		}
		//--- getter and setter of Show Areas ,Regions and sites in global maps
		public String getMaps_Show_Entity_At_Enterprise_Level() {
			return maps_Show_Entity_At_Enterprise_Level;
		}
		public void setMaps_Show_Entity_At_Enterprise_Level(
				String maps_Show_Entity_At_Enterprise_Level) {
			this.maps_Show_Entity_At_Enterprise_Level = maps_Show_Entity_At_Enterprise_Level;
		}
		//--- Getter and Setter of Media button parameter
		public String getMedia_Button() {
			return media_Button;
		}
		public void setMedia_Button(String media_Button) {
			this.media_Button = media_Button;
		}
		//--- getter and setter of calendartype default.
		public String getCalendar_Type_Default() {
			return calendar_Type_Default;
		}
		public void setCalendar_Type_Default(String calendar_Type_Default) {
			this.calendar_Type_Default = calendar_Type_Default;
		}

		/**
		 * Makes the SOAP call on a worker thread and waits for its answer, as Android refuses
		 * network access on the main thread. For the screens that call the service from it.
		 */
		public static void call(final HttpTransportSE httpTransport, final String soapAction, final SoapEnvelope envelope) throws Exception {
			// One-slot array because the anonymous Runnable can only capture final locals; the
			// worker stores its exception in the slot for this thread to read after join.
			final Exception[] failure = new Exception[1];
			Thread worker = new Thread(new Runnable() {
				public void run() {
					try {
						// On success this fills envelope.bodyIn, which callers read from the same
						// envelope after call returns.
						httpTransport.call(soapAction, envelope);
					} catch (Exception e) {
						failure[0] = e;
					}
				}
			});
			worker.start();
			// Blocks until the request finishes, keeping the call synchronous for callers; join
			// also makes the worker's writes to failure[0] and the envelope visible here. If the
			// waiting thread is interrupted, join throws InterruptedException and the worker keeps
			// running.
			worker.join();
			// Rethrows the original exception unwrapped, so callers catch the transport's own
			// exception type.
			if (failure[0] != null) {
				throw failure[0];
			}
		}

}
