/*
 * Map overlay that shows tappable pins for tour entities. A tap opens a dialog whose buttons start
 * the next screen. The constructor stores the navigation values passed in and picks the pin mode
 * from the page title. addOverlay fills the item list, which createItem and size hand to the map
 * through populate. onTap keeps the tapped item in a field and builds a two-button or three-button
 * dialog; the button listeners read that field and the stored values when clicked, fill a Bundle,
 * and start VedicMapsView or a details activity, first asking the web service about area and
 * region pins.
 */
package com.belvetec.tourindia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Pins live in overlayItemList, and the mode chosen in the constructor decides which dialog a tap
 * opens. The other fields are copied into the Bundles that the dialog buttons send. Field
 * initializers run in order, so configUrl exists before url is read from it.
 */
public class VedicMapItemizedOverlay extends BalloonItemizedOverlay<OverlayItem> {

	/** The overlay items. */
	private ArrayList<OverlayItem> overlayItemList = new ArrayList<OverlayItem>();

	/** The context. */
	private Context context;

	/** The page title. */
	private String pageTitle;

	/** The overlay type identifier: "uimg" for image pins, null otherwise. */
	private String overlayTypeIdentifier;

	/** The page title store02. */
	private String pageTitleStore02;

	/** The name space. */
	private static final String nameSpace = "http://tourindia.com/";

	/** The web method name. */
	private String methodName = "vedicSitesButtonAreaView";

	/** The soap action. */
	private static final String soapAction = "MapAppWebServices";

	/** The header logo string store. */
	private String headerLogoStringStore;

	/** The entity level. */
	private String entityLevel;

	/** The enterpriseId id store. */
	Integer enterpriseIdStore;

	/** The overlay item. */
	OverlayItem overlayItem;

	/** The destination latitude. */
	int destinationLatitude;

	/** The destination longitude. */
	int destinationLongitude;

	/** The entity LEVEL ID. */
	private String entityLevelId;

	/** The region id. */
	private String regionId;

	/** The areas page title selected */
	private String areaPageTitleStore;

	/** The site name selected */
	private String siteNameSelected;

	/** The stored entity level id. */
	private String entityLevelIdStore01;

	/** The activity identifier. */
	private String activityIdentifier;

	/** The enterpriseId */
	private String enterpriseId;

	/** The enterprise name */
	private String enterpriseNamestore;

	/** The url configuration. */
	private VedicConfigUrl configUrl = new VedicConfigUrl();

	/** The url. */
	private final String url = configUrl.getUrl();

	/**
	 * Instantiates a new overlay.
	 * 
	 * @param defaultMarker
	 *            the default marker
	 * @param mapView
	 *            the map view
	 * @param pageTitle
	 *            the page title
	 * @param headerLogoStringStore
	 *            the header logo string store
	 * @param entityLevel
	 *            the entity level
	 * @param enterpriseId
	 *            the enterprise id
	 */
	public VedicMapItemizedOverlay(Drawable defaultMarker, MapView mapView, String pageTitle,
			String headerLogoStringStore, String entityLevel, Integer enterpriseId, String entityLevelId,
			String regionId, String areaPageTitleStore, String siteNameSelected, String enterpriseIdString,
			String enterpriseNameString, String pageTitleStore02, String entityLevelIdStore01,
			String activityIdentifier) {
		// boundCenter sets the marker drawable's bounds so its center sits on the pin's point; the
		// map view goes to the balloon superclass.
		super(boundCenter(defaultMarker), mapView);

		// The map view's context is used for dialogs, toasts and intents and is cast to Activity
		// to start screens, so the map must live in an Activity.
		context = mapView.getContext();

		// A title of "empty" in any case selects image-pin mode, and a null title throws here.
		// Example: "EMPTY" gives overlayTypeIdentifier "uimg" and leaves the pageTitle field null,
		// while "Temples" stores the title and leaves pageTitleStore02 null.
		if (pageTitle.equalsIgnoreCase("empty")) {
			overlayTypeIdentifier = "uimg";
			this.headerLogoStringStore = headerLogoStringStore;
			this.entityLevel = entityLevel;
			this.enterpriseIdStore = enterpriseId;
			this.entityLevelId = entityLevelId;
			this.regionId = regionId;
			this.areaPageTitleStore = areaPageTitleStore;
			this.siteNameSelected = siteNameSelected;
			this.enterpriseId = enterpriseIdString;
			this.enterpriseNamestore=enterpriseNameString;
			// pageTitleStore02 is stored only in this mode, where the direction button sends it as
			// the page title.
			this.pageTitleStore02 = pageTitleStore02;
			this.entityLevelIdStore01 = entityLevelIdStore01;
			this.activityIdentifier = activityIdentifier;
		} else {
			// A null identifier makes onTap fall through to the three-button dialog.
			overlayTypeIdentifier = null;
			this.pageTitle = pageTitle;
			this.headerLogoStringStore = headerLogoStringStore;
			this.entityLevel = entityLevel;
			this.enterpriseIdStore = enterpriseId;
			this.entityLevelId = entityLevelId;
			this.regionId = regionId;
			this.areaPageTitleStore = areaPageTitleStore;
			this.siteNameSelected = siteNameSelected;
			this.enterpriseId = enterpriseIdString;
			this.enterpriseNamestore=enterpriseNameString;
			this.entityLevelIdStore01 = entityLevelIdStore01;
			this.activityIdentifier = activityIdentifier;
		}
	}

	/**
	 * To add overlays.
	 * 
	 * @param overlay
	 *            the overlay
	 */
	public void addOverlay(OverlayItem overlay) {
		// populate must follow each add so the base overlay rereads size and createItem; otherwise
		// the new pin is not known to the map.
		overlayItemList.add(overlay);
		populate();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.google.android.maps.ItemizedOverlay#createItem(int)
	 */
	@Override
	protected OverlayItem createItem(int i) {
		// The base overlay calls this during populate for each index below size().
		return (overlayItemList.get(i));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.google.android.maps.ItemizedOverlay#size()
	 */
	@Override
	public int size() {
		return (overlayItemList.size());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see BalloonItemizedOverlay#onBalloonTap(int)
	 */
	@Override
	protected boolean onBalloonTap(int index) {
		// Shows only the tapped index and returns true so the balloon tap counts as handled.
		Toast.makeText(context, "onBalloonTap for overlay index " + index, Toast.LENGTH_LONG).show();
		return (true);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.google.android.maps.ItemizedOverlay#onTap(int)
	 */

	@Override
	protected boolean onTap(int index) {

		// Kept in a field because the button listeners read it only when clicked, so a tap on
		// another pin before a button is pressed changes which pin they use.
		overlayItem = overlayItemList.get(index);

		// Any other exception thrown while building the two-button dialog also lands in the catch
		// below and shows the three-button dialog instead.
		try {
			// A null overlayTypeIdentifier throws here and the three-button dialog is shown instead
			if (overlayTypeIdentifier.equalsIgnoreCase("uimg")) {
				System.out.println("enter into if");
				final Dialog univImageDialogWindow = new Dialog(context);
				univImageDialogWindow.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// The two-button layout holds the snippet text in filterText, a cancel button, and
				// a direction button under id no.
				univImageDialogWindow.setContentView(R.layout.vedicdialogbox2buttonsmapview);
				TextView entityDescriptionDisplay = (TextView) univImageDialogWindow.findViewById(R.id.filterText);
				entityDescriptionDisplay.setText(overlayItem.getSnippet());
				Button univImagePopupCancelButton = (Button) univImageDialogWindow.findViewById(R.id.cancel);
				univImagePopupCancelButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						univImageDialogWindow.cancel();
					}
				});

				// For the current-location pin the direction button gets no listener, and only
				// cancel is wired.
				if (!((overlayItem.getSnippet()).equalsIgnoreCase("Current Location"))) {
					Button univImagePopupDirectionButton = (Button) univImageDialogWindow.findViewById(R.id.no);
					univImagePopupDirectionButton.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// Coordinates stay in microdegrees as getLatitudeE6 and getLongitudeE6
							// return them, for example 12.97 degrees becomes 12970000.
							destinationLatitude = overlayItem.getPoint().getLatitudeE6();
							destinationLongitude = overlayItem.getPoint().getLongitudeE6();
							// Here the field itself takes the pin title, so later taps and buttons
							// on this overlay see the new id.
							entityLevelId = overlayItem.getTitle();
							Bundle bundleObject = new Bundle();
							// The chain rewrites a known level to its upper-case spelling, so
							// "areas" becomes "AREAS" in the field. Unknown values such as
							// "REGIONSDESC" pass through unchanged.
							if (entityLevel.equalsIgnoreCase("ENTERPRISES")) {
								entityLevel = "ENTERPRISES";
							} else if (entityLevel.equalsIgnoreCase("REGIONS")) {
								entityLevel = "REGIONS";
							} else if (entityLevel.equalsIgnoreCase("AREAS")) {
								entityLevel = "AREAS";
							} else if (entityLevel.equalsIgnoreCase("SITES")) {
								entityLevel = "SITES";
							} else if (entityLevel.equalsIgnoreCase("SITES1")) {
								entityLevel = "SITES1";
							}
							bundleObject.putString("entityLevel", entityLevel);
							bundleObject.putString("entityLevelId", entityLevelId);
							bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
							// Auto-unboxing makes a null enterpriseIdStore throw here. No catch
							// covers this listener.
							bundleObject.putInt("enterpriseId", enterpriseIdStore);
							bundleObject.putString("filterStatus", "BEFOREFILTER");
							bundleObject.putString("pageTitle", pageTitleStore02);
							bundleObject.putInt("destinationLatitude", destinationLatitude);
							bundleObject.putInt("destinationLongitude", destinationLongitude);
							bundleObject.putString("direction", "directionclicked");
							// A Bundle keeps one value per key, so this String replaces the int
							// written under "enterpriseId" above.
							bundleObject.putString("enterpriseId", enterpriseId);
							bundleObject.putString("enterpriseNamestore", enterpriseNamestore);
							bundleObject.putString("areaTitle", areaPageTitleStore);
							bundleObject.putString("siteTitle", siteNameSelected);
							bundleObject.putString("regionId", regionId);
							// When no identifier was passed in, the receiving screen gets
							// "directions".
							if (activityIdentifier != null) {
								bundleObject.putString("activityIdentifier", activityIdentifier);
							} else {
								bundleObject.putString("activityIdentifier", "directions");
							}
							// A REGIONSDESC level is sent as AREAS by overwriting the key written
							// above. The field keeps REGIONSDESC.
							if (entityLevel.equalsIgnoreCase("REGIONSDESC")) {
								bundleObject.putString("entityLevel", "AREAS");
							}
							// Every launch in this class casts the context to Activity and uses
							// request code 0.
							Intent intentObject = new Intent(context, VedicMapsView.class);
							intentObject.putExtras(bundleObject);
							((Activity) context).startActivityForResult(intentObject, 0);
						}
					});
				}
				// The dialog is shown for every pin, including the current-location pin.
				univImageDialogWindow.show();

			}

		} catch (Exception e1) {

			// The three-button layout holds cancel, a view button under id yes, and a direction
			// button under id no; filterText shows the snippet.
			final Dialog univImageDialogWindow = new Dialog(context);
			univImageDialogWindow.requestWindowFeature(Window.FEATURE_NO_TITLE);
			univImageDialogWindow.setContentView(R.layout.vedicdialogbox3buttonsmapview);

			TextView entityDescriptionDisplay = (TextView) univImageDialogWindow.findViewById(R.id.filterText);
			entityDescriptionDisplay.setText(overlayItem.getSnippet());

			Button univImagePopupCancelButton = (Button) univImageDialogWindow.findViewById(R.id.cancel);
			univImagePopupCancelButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					univImageDialogWindow.cancel();
				}
			});

			Button univImagePopupOkayButton = (Button) univImageDialogWindow.findViewById(R.id.yes);
			univImagePopupOkayButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// This local shadows the entityLevelId field, so the pin title travels only in
					// the Bundles and the field keeps its constructor value.
					String entityLevelId = overlayItem.getTitle();
					// These rewrites change the field, so after one press, later taps on this
					// overlay already see AREAS or REGIONS.
					if (entityLevel.equalsIgnoreCase("AREADESC")) {
						entityLevel = "AREAS";
					}

					if (entityLevel.equalsIgnoreCase("REGIONSDESC")) {
						entityLevel = "REGIONS";
					}

					// Area and region levels query the service, while site and enterprise levels
					// go straight to the next screen. Any other level starts nothing and only
					// closes the dialog.
					if (entityLevel.equalsIgnoreCase("AREAS")) {

						// Ask the service whether the selected area has any entries below it
						try {
							// The request sends the level as arg0 and the pin id as arg1 to
							// methodName under nameSpace, posted to url through
							// VedicConfigUrl.call.
							SoapObject request = new SoapObject(nameSpace, methodName);
							request.addProperty("arg0", entityLevel);
							request.addProperty("arg1", entityLevelId);
							SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
									SoapEnvelope.VER11);
							envelope.setOutputSoapObject(request);
							HttpTransportSE androidHttpTransport = new HttpTransportSE(url);
							androidHttpTransport.debug = true;
							VedicConfigUrl.call(androidHttpTransport, soapAction, envelope);
							SoapObject soapObject = (SoapObject) envelope.bodyIn;
							// A response with no properties opens the area's details screen.
							// Otherwise the map opens one level down at SITES.
							if (soapObject.getPropertyCount() == 0) {
								Bundle bundleObject = new Bundle();
								pageTitle = overlayItem.getSnippet();
								bundleObject.putString("entityLevel", entityLevel);
								bundleObject.putString("entityLevelId", entityLevelId);
								// hlevelId1 prefers the id stored at construction and falls back
								// to this pin's id.
								if (entityLevelIdStore01 != null) {
									bundleObject.putString("hlevelId1", entityLevelIdStore01);
								} else {
									bundleObject.putString("hlevelId1", entityLevelId);
								}

								bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
								bundleObject.putInt("enterpriseId", enterpriseIdStore);
								bundleObject.putString("pageTitle", pageTitle);
								bundleObject.putString("areaTitle", areaPageTitleStore);
								bundleObject.putString("enterpriseId", enterpriseId);
								bundleObject.putString("enterpriseNamestore", enterpriseNamestore);
								if (activityIdentifier != null) {
									bundleObject.putString("activityIdentifier", activityIdentifier);
								} else {
									bundleObject.putString("activityIdentifier", "cincinnatiactivity");
								}
								Intent intentObject = new Intent(context, VedicAreaDetails.class);
								intentObject.putExtras(bundleObject);
								((Activity) context).startActivityForResult(intentObject, 0);

							} else {
								// A local, so the field stays AREAS for later taps on this overlay.
								String entityLevel = "SITES";
								Bundle bundleObject = new Bundle();
								pageTitle = overlayItem.getSnippet();

								pageTitle = overlayItem.getSnippet();
								bundleObject.putString("entityLevel", entityLevel);
								bundleObject.putString("entityLevelId", entityLevelId);
								bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
								bundleObject.putInt("enterpriseId", enterpriseIdStore);
								bundleObject.putString("filterStatus", "BEFOREFILTER");
								bundleObject.putString("pageTitle", pageTitle);
								bundleObject.putString("view", "viewclicked");
								// regionId uses the stored id or, when that is null, the field
								// value, reached through the outer this because the local id
								// shadows it.
								if (entityLevelIdStore01 != null) {
									bundleObject.putString("regionId", entityLevelIdStore01);
								} else {
									bundleObject.putString("regionId", VedicMapItemizedOverlay.this.entityLevelId);
								}

								bundleObject.putString("areaTitle", areaPageTitleStore);
								bundleObject.putString("enterpriseId", enterpriseId);
								bundleObject.putString("enterpriseNamestore", enterpriseNamestore);
								if (activityIdentifier != null) {
									bundleObject.putString("activityIdentifier", activityIdentifier);
								}
								Intent intentObject = new Intent(context, VedicMapsView.class);
								intentObject.putExtras(bundleObject);
								((Activity) context).startActivityForResult(intentObject, 0);

							}
						} catch (Exception ex) {
							// Network, cast or launch failures are only printed; the dialog is
							// still cancelled below.
							System.out.println("exception raised while checking areas data" + ex);
						}
					} else if (entityLevel.equalsIgnoreCase("REGIONS")) {

						// Ask the service whether the selected region has any entries below it
						try {
							SoapObject request = new SoapObject(nameSpace, methodName);
							request.addProperty("arg0", entityLevel);
							request.addProperty("arg1", entityLevelId);
							SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
									SoapEnvelope.VER11);
							envelope.setOutputSoapObject(request);
							HttpTransportSE androidHttpTransport = new HttpTransportSE(url);
							androidHttpTransport.debug = true;
							VedicConfigUrl.call(androidHttpTransport, soapAction, envelope);
							SoapObject soapObject = (SoapObject) envelope.bodyIn;
							// Same check for regions: no properties opens region details,
							// otherwise the map opens at AREAS.
							if (soapObject.getPropertyCount() == 0) {
								Bundle bundleObject = new Bundle();
								pageTitle = overlayItem.getSnippet();
								bundleObject.putString("entityLevel", entityLevel);
								bundleObject.putString("entityLevelId", entityLevelId);
								// parseInt needs a numeric pin title, so "42" gives regionId 42. A
								// non-numeric title throws NumberFormatException after the service
								// call; it is caught below and no screen opens.
								bundleObject.putInt("regionId", Integer.parseInt(entityLevelId));
								bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
								bundleObject.putInt("enterpriseId", enterpriseIdStore);
								bundleObject.putString("pageTitle", pageTitle);
								bundleObject.putString("enterpriseId", enterpriseId);
								bundleObject.putString("enterpriseNamestore", enterpriseNamestore);
								Intent intentObject = new Intent(context, VedicRegionDetails.class);
								intentObject.putExtras(bundleObject);
								((Activity) context).startActivityForResult(intentObject, 0);

							} else {
								// A local, so the field stays REGIONS for later taps on this overlay.
								String entityLevel = "AREAS";
								Bundle bundleObject = new Bundle();
								pageTitle = overlayItem.getSnippet();
								bundleObject.putString("entityLevel", entityLevel);
								bundleObject.putString("entityLevelId", entityLevelId);
								bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
								bundleObject.putInt("enterpriseId", enterpriseIdStore);
								bundleObject.putString("filterStatus", "BEFOREFILTER");
								bundleObject.putString("pageTitle", pageTitle);
								bundleObject.putString("view", "viewclicked");
								bundleObject.putString("enterpriseId", enterpriseId);
								bundleObject.putString("enterpriseNamestore", enterpriseNamestore);
								Intent intentObject = new Intent(context, VedicMapsView.class);
								intentObject.putExtras(bundleObject);
								((Activity) context).startActivityForResult(intentObject, 0);

							}
						} catch (Exception ex) {
							System.out.println("exception raised while checking regions data" + ex);
						}
					} else if ((entityLevel.equalsIgnoreCase("SITES"))
							|| (entityLevel.equalsIgnoreCase("SITES1"))) {
						try {
							// Both site levels are stored in the field and sent as SITES1.
							entityLevel = "SITES1";
							Bundle bundleObject = new Bundle();
							pageTitle = overlayItem.getSnippet();

							bundleObject.putString("entityLevel", entityLevel);
							// When a stored id exists it is sent as entityLevelId, while the pin's
							// own id goes in eventId.
							if (entityLevelIdStore01 != null) {
								bundleObject.putString("entityLevelId", entityLevelIdStore01);
							} else {
								bundleObject.putString("entityLevelId", entityLevelId);
							}
							bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
							bundleObject.putInt("enterpriseId", enterpriseIdStore);
							bundleObject.putString("filterStatus", "BEFOREFILTER");
							bundleObject.putString("pageTitle", pageTitle);

							bundleObject.putString("areaTitle", areaPageTitleStore);
							bundleObject.putString("siteTitle", siteNameSelected);
							bundleObject.putString("regionId", regionId);
							// A non-numeric title throws here, before any screen starts, and the
							// catch below only prints it.
							bundleObject.putInt("eventId", Integer.parseInt(entityLevelId));
							System.out.println("entityLevelId in myitem overlay" + entityLevelId);
							bundleObject.putString("siteName", pageTitle);
							bundleObject.putString("enterpriseId", enterpriseId);
							bundleObject.putString("enterpriseNamestore", enterpriseNamestore);
							if (activityIdentifier != null) {
								bundleObject.putString("activityIdentifier", activityIdentifier);
							} else {
								bundleObject.putString("activityIdentifier", "cincinnatiactivity");
							}
							Intent intentObject = new Intent(context, VedicSiteDetails.class);
							intentObject.putExtras(bundleObject);
							((Activity) context).startActivityForResult(intentObject, 0);

						} catch (Exception ex) {
							System.out.println("exception raised while checking sites data" + ex);
						}
					} else if (entityLevel.equalsIgnoreCase("ENTERPRISES")) {
						// Enterprise pins open the map one level down at REGIONS without a service
						// call. This branch has no catch of its own.
						Bundle bundleObject = new Bundle();
						pageTitle = overlayItem.getSnippet();
						bundleObject.putString("entityLevel", "REGIONS");
						bundleObject.putString("entityLevelId", entityLevelId);
						bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
						bundleObject.putInt("enterpriseId", enterpriseIdStore);
						bundleObject.putString("filterStatus", "BEFOREFILTER");
						bundleObject.putString("pageTitle", pageTitle);
						bundleObject.putString("view", "viewclicked");
						bundleObject.putString("enterpriseId", enterpriseId);
						bundleObject.putString("enterpriseNamestore", enterpriseNamestore);
						Intent intentObject = new Intent(context, VedicMapsView.class);
						intentObject.putExtras(bundleObject);
						((Activity) context).startActivityForResult(intentObject, 0);
					}
					// Reached after each branch that completes or whose exception was caught, so
					// the view button closes the dialog in those cases.
					univImageDialogWindow.cancel();
				}

			});

			// As in the two-button dialog, the current-location pin's direction button gets no
			// listener.
			if (!((overlayItem.getSnippet()).equalsIgnoreCase("Current Location"))) {
				Button univImagePopupDirectionButton = (Button) univImageDialogWindow.findViewById(R.id.no);

				univImagePopupDirectionButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						destinationLatitude = overlayItem.getPoint().getLatitudeE6();
						destinationLongitude = overlayItem.getPoint().getLongitudeE6();

						// A local again, so unlike the two-button dialog this direction button
						// leaves the entityLevelId field unchanged.
						String entityLevelId = overlayItem.getTitle();
						Bundle bundleObject = new Bundle();

						// Same upper-case rewrite of the field as in the two-button direction
						// button, such as "sites" becoming "SITES".
						if (entityLevel.equalsIgnoreCase("ENTERPRISES")) {
							entityLevel = "ENTERPRISES";
						} else if (entityLevel.equalsIgnoreCase("REGIONS")) {
							entityLevel = "REGIONS";
						} else if (entityLevel.equalsIgnoreCase("AREAS")) {
							entityLevel = "AREAS";
						} else if (entityLevel.equalsIgnoreCase("SITES")) {
							entityLevel = "SITES";
						} else if (entityLevel.equalsIgnoreCase("SITES1")) {
							entityLevel = "SITES1";
						}

						// This dialog sends the pin snippet as the page title rather than
						// pageTitleStore02. The pageTitle field is also overwritten.
						pageTitle = overlayItem.getSnippet();
						bundleObject.putString("entityLevel", entityLevel);
						bundleObject.putString("entityLevelId", entityLevelId);
						bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
						bundleObject.putInt("enterpriseId", enterpriseIdStore);
						bundleObject.putString("filterStatus", "BEFOREFILTER");
						bundleObject.putString("pageTitle", pageTitle);
						bundleObject.putString("direction", "directionclicked");
						bundleObject.putInt("destinationLatitude", destinationLatitude);
						bundleObject.putInt("destinationLongitude", destinationLongitude);
						bundleObject.putString("enterpriseId", enterpriseId);
						bundleObject.putString("enterpriseNamestore", enterpriseNamestore);
						bundleObject.putString("areaTitle", areaPageTitleStore);
						bundleObject.putString("siteTitle", siteNameSelected);
						bundleObject.putString("regionId", regionId);
						// No default is put when activityIdentifier is null, unlike the two-button
						// direction button.
						if (activityIdentifier != null) {
							bundleObject.putString("activityIdentifier", activityIdentifier);
						}
						// The pin id is also sent under entityLevelIdStore01 for the next screen
						// to read.
						bundleObject.putString("entityLevelIdStore01", entityLevelId);

						// A REGIONSDESC level here is sent as AREAS by overwriting the key written
						// above.
						if (entityLevel.equalsIgnoreCase("REGIONSDESC")) {
							bundleObject.putString("entityLevel", "AREAS");
						}
						Intent intentObject = new Intent(context, VedicMapsView.class);
						intentObject.putExtras(bundleObject);
						((Activity) context).startActivityForResult(intentObject, 0);
					}
				});
			}

			// Shown whether or not the direction button got a listener.
			univImageDialogWindow.show();

		}
		// Returning true marks the tap as handled for both dialog kinds, including when the catch
		// path ran.
		return (true);
	}

}
