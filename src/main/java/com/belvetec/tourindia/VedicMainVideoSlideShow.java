/*
 * Lists the video links for the entity named in the launching intent and plays the selected one in
 * an embedded WebView. onCreate reads the extras, shows the title and logo, hides the content
 * layout and starts videosRefresher. That task makes the SOAP request off the UI thread and fills
 * the shared urlList. When it finishes it shows the layout and, if any URL arrived, binds a
 * gallery with one item per entry; selecting item n loads urlList entry n. Touching the WebView
 * passes the loaded URL to an external ACTION_VIEW handler.
 */
package com.belvetec.tourindia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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

public class VedicMainVideoSlideShow extends Activity implements AdapterView.OnItemSelectedListener {

	public TextView pageTitleDisplay , aboutTitle;
	private int entityIdSelected ;
	private String urlStore;
	private String pageTitle;
	private String headerLogoStringStore = null;
	private String entityObjectType = null;
	private Bitmap headerLogoBitmapStore;
	private String entityLevelStore;
	private VedicEntityObjectsList_ReturnType entityObjectsAllDataListItem;
	private ArrayList<String> urlList = new ArrayList<String>();
	private VedicConfigUrl configUrl = new VedicConfigUrl();
	private final String url = configUrl.getUrl();

	private static final String nameSpace  = "http://tourindia.com/";
	private static final String methodName = "vedicEntityObjectsList";
	private static final String soapAction = "MapAppWebServices";

	private WebView webView ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vedicmainvideoslideshow);
		RelativeLayout videosLayout = (RelativeLayout) findViewById(R.id.videoslayout);
		// Kept hidden until onPostExecute makes it visible, so only the loading dialog appears
		// during the fetch.
		videosLayout.setVisibility(View.INVISIBLE);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vedicnavigation);

		pageTitleDisplay = (TextView) findViewById(R.id.title);
		aboutTitle = (TextView) findViewById(R.id.title1);
		ImageView headerLogoDisplay = (ImageView) findViewById(R.id.navigationlogoid);

		try {
			Bundle bundleObject = getIntent().getExtras();
			if(bundleObject!=null) {
				pageTitle = bundleObject.getString("pageTitle");
				entityIdSelected = bundleObject.getInt("siteId");
				headerLogoStringStore = bundleObject.getString("headerLogoStringStore");
				entityObjectType = bundleObject.getString("entityObjectType");
				entityLevelStore = bundleObject.getString("entityLevelStore");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		pageTitleDisplay.setText(pageTitle);

		//Convert the Header Logo Encoded String value to the Original Form
		try {
			byte[] headerLogoByteStore = Base64.decode(headerLogoStringStore);
			headerLogoBitmapStore = BitmapFactory.decodeByteArray(headerLogoByteStore, 0, headerLogoByteStore.length);
		}catch(Exception e){e.printStackTrace();}

		headerLogoDisplay.setImageBitmap(headerLogoBitmapStore);

		// AsyncTask runs onPreExecute and onPostExecute on the UI thread and doInBackground
		// between them on a worker thread. urlList is written only in the background step and read
		// only afterwards.
		new videosRefresher().execute();
	}

	private class videosRefresher extends AsyncTask<String, Void, Void> {

		/**
		 * Created when the task is constructed, which happens on the UI thread in onCreate.
		 */
		ProgressDialog spinnerDialog = new ProgressDialog(VedicMainVideoSlideShow.this);

		@Override
		protected void onPreExecute() {
			spinnerDialog.setMessage("Loading");
			spinnerDialog.show();
		}

		@Override
		protected Void doInBackground(String... arg0) {

			// Cleared so that running the task again doesn't append a second copy of the URLs.
			urlList.clear();

			try {
				/* Fetch the video URLs via SOAP */
				SoapObject request = new SoapObject(nameSpace, methodName);	 		
				// Unlike the image screen, the values are passed with their own types: the id as
				// an int and the strings possibly null.
				request.addProperty("arg0",entityIdSelected); 
				request.addProperty("arg1",entityObjectType); 
				request.addProperty("arg2",entityLevelStore); 
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.setOutputSoapObject(request);
				HttpTransportSE htse = new HttpTransportSE(url);
				htse.debug = true;
				htse.call(soapAction, envelope);
				SoapObject response = (SoapObject) envelope.bodyIn;

				// Each object must carry entityObjectUrl, or the exception ends the loop and keeps
				// only the URLs added so far; a null body adds none.
				for (int i = 0; i < response.getPropertyCount(); i++) {

					entityObjectsAllDataListItem = new VedicEntityObjectsList_ReturnType();

					SoapObject pojoSoap = (SoapObject) response.getProperty(i);

					entityObjectsAllDataListItem.setEntityObjectUrl(pojoSoap.getProperty("entityObjectUrl").toString());

					// The list order fixes the gallery order, since getCount and onItemSelected
					// both index urlList.
					urlList.add(entityObjectsAllDataListItem.getEntityObjectUrl());
				} 
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		protected void onPostExecute(Void result) {

			// The about link is wired only after loading ends, so tapping it during the fetch does
			// nothing.
			aboutTitle.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					// Defining Explicit Intent
					Intent intentObject = new Intent(getApplicationContext(),VedicAbout.class);
					startActivity(intentObject);
				}
			});

			spinnerDialog.dismiss();

			RelativeLayout videosLayout = (RelativeLayout) findViewById(R.id.videoslayout);
			videosLayout.setVisibility(View.VISIBLE);

			if(urlList.size()>0) {
				Gallery gallery = (Gallery) findViewById(R.id.gallery);
				gallery.setAdapter(new ImageAdapter(VedicMainVideoSlideShow.this));
				gallery.setOnItemSelectedListener(VedicMainVideoSlideShow.this);

			}else if(urlList.size()==0) {
				TextView noDataPromptDisplay = (TextView) findViewById(R.id.textView1);
				noDataPromptDisplay.setText("Sorry, No Videos are Available");
			}

		}
	}

	public class ImageAdapter extends BaseAdapter {
		private Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		public int getCount() {
			return urlList.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Every item shows the same icon drawable, and the video behind a position only loads when
		 * that item is selected.
		 */
		public View getView (int position, View convertView, ViewGroup parent) {

			ImageView imageView = new ImageView(mContext);
			Drawable image = getResources().getDrawable(R.drawable.icon);
			imageView.setImageDrawable(image);
			imageView.setAdjustViewBounds(true);
			imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			try {
				for (int i = 0;i< parent.getChildCount(); i++) {
					View v = parent.getChildAt(i);
					if (null != v) {
						v.setBackgroundColor(Color.TRANSPARENT);
					}
				}
			}catch(Exception e){e.printStackTrace();}
				imageView.setBackgroundResource(R.drawable.item_background_blue);

			imageView.setBackgroundResource (R.drawable.picture_frame);
			return imageView;
		}
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {

		// The same highlight sequence as the image screen: set, clear all children, set again, so
		// only the selected view stays highlighted.
		view.setBackgroundResource(R.drawable.item_background_blue);
		try{
			for (int i = 0;i< parent.getCount(); i++) {
				View v = parent.getChildAt(i);
				if (null != v) {
					v.setBackgroundColor(Color.TRANSPARENT);
				}
			}
		}catch(Exception e){e.printStackTrace();}
		view.setBackgroundResource(R.drawable.item_background_blue);


		try {
			webView = new WebView(getApplicationContext());
			// The WebView that gets configured is the layout's websurface, and its settings are
			// applied again on every selection.
			webView = (WebView) findViewById(R.id.websurface);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDomStorageEnabled(true);
			webView.getSettings().setAllowFileAccess(true);
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
			webView.requestFocus(View.FOCUS_DOWN);
			webView.setWebChromeClient(new WebChromeClient());
			// HelloWebViewClient makes clicked links load in this WebView instead of opening
			// another app.
			webView.setWebViewClient(new HelloWebViewClient());

			// Kept in a field so the touch listener reads the URL of the latest selection.
			urlStore =  urlList.get(position);
			webView.loadUrl(urlStore);	
			webView.setOnTouchListener(new View.OnTouchListener() {

				public boolean onTouch(View view, MotionEvent event) {
					Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(urlStore));
					// The intent is built for every touch event but started only on release, so
					// each tap starts the external viewer once.
					if (event.getAction() == MotionEvent.ACTION_UP)
						VedicMainVideoSlideShow.this.startActivity(viewIntent);
					// Consuming the touch means the page inside the WebView gets no touch input;
					// a touch's release hands the URL to an external ACTION_VIEW handler instead.
					return true;
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private class HelloWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps navigation inside this WebView.
			view.loadUrl(url);
			return true;
		}

		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		}
	}

	/**
	 * With nothing selected, the WebView keeps showing the last loaded URL.
	 */
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
