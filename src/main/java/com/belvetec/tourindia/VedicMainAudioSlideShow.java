/*
 * Shows a title and header logo passed in the launching intent, fetches a list of entries from a
 * SOAP web service in the background, and loads one entry's URL into a WebView. onCreate reads the
 * extras, decodes the base64 logo and starts audioRefresher. Its background step fills urlList,
 * and its UI-thread step reads that list, reveals the layout and configures the WebView. The
 * activity also acts as a gallery selection listener, and ImageAdapter takes its item count from
 * the same urlList.
 */
package com.belvetec.tourindia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvetec.jaxws.VedicEntityObjectsList_ReturnType;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class VedicMainAudioSlideShow extends Activity implements AdapterView.OnItemSelectedListener
{
public TextView pageTitleDisplay;
public TextView aboutTitle;
private String pageTitle;
private String headerLogoStringStore = null;
private String entityObjectType = null;
/**
 * Stays 0 when the intent has no extras; it is sent to the service as arg0.
 */
private int entityIdSelected;
// holds one entry of the web service response
private VedicEntityObjectsList_ReturnType entityObjectsAllDataListItem;
private Bitmap headerLogoBitmapStore;
private String entityLevelStore;
private String urlStore;
private WebView webView;
private VedicConfigUrl configUrl = new VedicConfigUrl();
/**
 * Read from VedicConfigUrl when the activity is constructed and used as the SOAP endpoint.
 */
private final String url = configUrl.getUrl();
private final static String nameSpace = "http://tourindia.com/";
// the name of the Function we used in our web service
private final static String methodName = "vedicEntityObjectsList";
// the SOAP action used when calling the web service
private final static String soapAction = "MapAppWebServices";
/**
 * Written only in doInBackground and read afterwards on the UI thread by onPostExecute and
 * ImageAdapter.
 */
private ArrayList<String> urlList = new ArrayList<String>();

@Override
public void onCreate(Bundle savedInstanceState)
{
super.onCreate(savedInstanceState);
// requestWindowFeature must come before setContentView, and setFeatureInt after it, for the custom
// title bar to apply.
requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
setContentView(R.layout.vedicmainaudioslideshow);
RelativeLayout audioRelativeTempView = (RelativeLayout) findViewById(R.id.audiolayout);
// Kept hidden until the fetch finishes; onPostExecute makes it visible.
audioRelativeTempView.setVisibility(View.INVISIBLE);
getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vedicnavigation);
pageTitleDisplay = (TextView) findViewById(R.id.title);
aboutTitle = (TextView) findViewById(R.id.title1);
webView = (WebView) findViewById(R.id.websurface);
ImageView headerLogoDisplay = (ImageView) findViewById(R.id.navigationlogoid);
try
{
// getExtras returns null when the activity is started without extras; the fields then keep their
// defaults.
Bundle bundleObject = getIntent().getExtras();
if (bundleObject != null)
{
pageTitle = bundleObject.getString("pageTitle");
entityIdSelected = bundleObject.getInt("siteId");
headerLogoStringStore = bundleObject.getString("headerLogoStringStore");
entityObjectType = bundleObject.getString("entityObjectType");
entityLevelStore = bundleObject.getString("entityLevelStore");
}
}
catch (Exception e)
{
e.printStackTrace();
}
pageTitleDisplay.setText(pageTitle);
try
{
// Any exception here leaves headerLogoBitmapStore null, so setImageBitmap below shows no logo.
byte[] headerLogoByteStore = Base64.decode(headerLogoStringStore);
headerLogoBitmapStore = BitmapFactory.decodeByteArray(headerLogoByteStore, 0, headerLogoByteStore.length);
}
catch (Exception e)
{
e.printStackTrace();
}
headerLogoDisplay.setImageBitmap(headerLogoBitmapStore);
new audioRefresher().execute();
}

/**
 * Shows a spinner, calls the web service off the UI thread, then updates views on it. The String
 * parameters are not used.
 */
private class audioRefresher extends AsyncTask<String, Void, Void>
{
/**
 * Built when the task object is created in onCreate, so it is bound to this activity.
 */
ProgressDialog spinnerDialog = new ProgressDialog(VedicMainAudioSlideShow.this);

protected void onPreExecute()
{
spinnerDialog.setMessage("Loading");
spinnerDialog.show();
}

protected Void doInBackground(String... params)
{
// Cleared first so a repeated run does not append to earlier results.
urlList.clear();
try
{
SoapObject audioSoapRequest = new SoapObject(nameSpace, methodName);
// The service reads these as positional parameters arg0 to arg2, so the order must match the web
// method.
audioSoapRequest.addProperty("arg0", Integer.valueOf(entityIdSelected));
audioSoapRequest.addProperty("arg1", entityObjectType);
audioSoapRequest.addProperty("arg2", entityLevelStore);
SoapSerializationEnvelope audioSoapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
// assigning the request generated to the envelope
audioSoapEnvelope.setOutputSoapObject(audioSoapRequest);
// assigning the url to the HttpTransportSE(url), where the webservice is hosted
HttpTransportSE androidHttpTransport = new HttpTransportSE(url);
androidHttpTransport.debug = true;
// calling the web service with soap-action and envelope
androidHttpTransport.call(soapAction, audioSoapEnvelope);
// creating the object of the SoapObject Response (Response is generated by the webservice in the form of SOAP)
SoapObject audiobodyIn = (SoapObject) audioSoapEnvelope.bodyIn;
// View updates must run on the UI thread, hence runOnUiThread. With zero properties the loop below
// adds nothing, and urlStore stays null.
if (audiobodyIn.getPropertyCount() == 0)
{
runOnUiThread(new Runnable() { public void run() {
	TextView noListItems = (TextView) findViewById(R.id.textView1);
	noListItems.setText("Sorry, No Audios are Available");
} });
}
// Each property is a child SoapObject, and only its entityObjectUrl is used. An exception stops
// the loop and keeps the URLs already added.
for (int i = 0; i < audiobodyIn.getPropertyCount(); i++)
{
entityObjectsAllDataListItem = new VedicEntityObjectsList_ReturnType();
SoapObject audiopojoSoapAllDataListResponse = (SoapObject) audiobodyIn.getProperty(i);
// extracting the entityObjectUrl from the response and adding it to the url list
entityObjectsAllDataListItem.setEntityObjectUrl(audiopojoSoapAllDataListResponse.getProperty("entityObjectUrl").toString());
urlList.add(entityObjectsAllDataListItem.getEntityObjectUrl());
}
}
catch (Exception e)
{
e.printStackTrace();
}
return null;
}

protected void onPostExecute(Void unused)
{
    // Tapping the second title opens the VedicAbout screen.
    aboutTitle.setOnClickListener(new View.OnClickListener()
    {
    public void onClick(View v) 
   	 {
   	 Intent gotoabout = new Intent(getApplicationContext(),VedicAbout.class);
   	 startActivity(gotoabout);
   	 }
    });
spinnerDialog.dismiss();
RelativeLayout audioRelativeTempView = (RelativeLayout) findViewById(R.id.audiolayout);
audioRelativeTempView.setVisibility(View.VISIBLE);
try
{
webView = new WebView(getApplicationContext());
webView = (WebView) findViewById(R.id.websurface);
webView.getSettings().setJavaScriptEnabled(true);
webView.getSettings().setDomStorageEnabled(true);
webView.getSettings().setAllowFileAccess(false);
webView.getSettings().setPluginState(WebSettings.PluginState.ON);
webView.requestFocus(View.FOCUS_DOWN);
webView.setWebChromeClient(new WebChromeClient());
webView.setWebViewClient(new HelloWebViewClient());
// The loop leaves urlStore holding the last entry, so with three URLs the third is loaded.
for (int i = 0; i < urlList.size(); i++)
{
urlStore = urlList.get(i);
}
webView.loadUrl(urlStore);
// Focus is requested on press and release so inputs inside the page can take keystrokes. Returning
// false still passes the event to the WebView.
webView.setOnTouchListener(new View.OnTouchListener()
{
@Override
public boolean onTouch(View v, MotionEvent event) 
{
switch (event.getAction()) 
{
case MotionEvent.ACTION_DOWN:
case MotionEvent.ACTION_UP:
if (!v.hasFocus()) 
{
v.requestFocus();
}
break;
}
return false;
}
});
}
catch (Exception e)
{
e.printStackTrace();
}
}
}

/**
 * Loads every clicked link in the same WebView instead of handing it to another app, by loading it
 * here and returning true.
 */
private class HelloWebViewClient extends WebViewClient
{
@Override
public boolean shouldOverrideUrlLoading(WebView view, String url)
{
view.loadUrl(url);
return true;
}

/**
 * Page load errors are silently ignored.
 */
public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
{
}
}

/**
 * Supplies one placeholder icon view per fetched URL; getItem and getItemId both just return the
 * position.
 */
public class ImageAdapter extends BaseAdapter
{
private Context mContext;

public ImageAdapter(Context tourIndiaAppContext)
{
mContext = tourIndiaAppContext;
}

public int getCount()
{
return urlList.size();
}

public Object getItem(int position)
{
return position;
}

public long getItemId(int position)
{
return position;
}

public View getView(int position, View convertView, ViewGroup parent)
{
ImageView audioImageDisplay = new ImageView(mContext);
Drawable drawable = getResources().getDrawable(R.drawable.icon);
audioImageDisplay.setImageDrawable(drawable);
audioImageDisplay.setAdjustViewBounds(true);
audioImageDisplay.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
try
{
// Clears the background of the parent's current children before the new view is returned.
for (int i = 0; i < parent.getChildCount(); i++)
{
View c = parent.getChildAt(i);
if (c != null)
{
c.setBackgroundColor(0);
}
}
}
catch (Exception e)
{
e.printStackTrace();
}
audioImageDisplay.setBackgroundResource(R.drawable.item_background_blue);
audioImageDisplay.setBackgroundResource(R.drawable.picture_frame);
return audioImageDisplay;
}
}

public void onNothingSelected(AdapterView<?> parent)
{
}

/**
 * getChildAt returns null for indices past the visible children, and the loop runs to the adapter
 * count, hence the null check.
 */
public void onItemSelected(AdapterView audioGallery, View audioSelectedView, int position, long id)
{
audioSelectedView.setBackgroundResource(R.drawable.item_background_blue);
try
{
for (int audioAllDataListLoop = 0; audioAllDataListLoop < audioGallery.getCount(); audioAllDataListLoop++)
{
View children = audioGallery.getChildAt(audioAllDataListLoop);
if (children != null)
{
children.setBackgroundColor(0);
}
}
}
catch (Exception e)
{
e.printStackTrace();
}
// Set again because the loop above also cleared the selected view's background.
audioSelectedView.setBackgroundResource(R.drawable.item_background_blue);
}
}
