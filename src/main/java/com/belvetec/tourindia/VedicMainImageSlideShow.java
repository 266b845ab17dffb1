/*
 * Shows a gallery of images fetched from a SOAP web service for the entity named in the launching
 * intent, and enlarges the selected one in an ImageSwitcher. onCreate reads the intent extras,
 * calls vedicEntityObjectsList on the UI thread, and copies each returned object's id, url and
 * Base64 image into entityObjectsAllDataList. It then decodes the images into
 * entityImageListBitmapStore. ImageAdapter counts and draws that array, and onItemSelected indexes
 * it, so a gallery position is an index into that array. The custom title bar holds the page
 * title, an about link and a header logo decoded from the extras.
 */
package com.belvetec.tourindia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.belvetec.jaxws.VedicEntityObjectsList_ReturnType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class VedicMainImageSlideShow extends Activity implements AdapterView.OnItemSelectedListener, ViewSwitcher.ViewFactory {

	public TextView pageTitleDisplay , aboutTitle;
	private int entityIdSelected ;
	private String pageTitle;
	private String headerLogoStringStore = null;
	private String entityObjectType = null;
	private Bitmap headerLogoBitmapStore;
	private String entityLevelStore;
	private ImageSwitcher mSwitcher;
	public Bitmap[] entityImageListBitmapStore;
	private List<byte[]> entityImageListByteStore = new ArrayList<byte[]>();
	private List<Integer> entityImageIdList = new ArrayList<Integer>();
	private ArrayList<VedicEntityObjectsList_ReturnType> entityObjectsAllDataList = new ArrayList<VedicEntityObjectsList_ReturnType>();
	private int [] entityImageIdList01; 
	private VedicConfigUrl configUrl = new VedicConfigUrl();
	private final String url = configUrl.getUrl();

	private ArrayList<String> EntityImageNameList = new ArrayList<String>();
	private String soapResponseNames[];
	private ArrayList<String> entityImageIdList02 = new ArrayList<String>();
	private static final String nameSpace  = "http://tourindia.com/";
	private static final String methodName = "vedicEntityObjectsList";
	private static final String soapAction = "MapAppWebServices";

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to run before setContentView or Android throws; setFeatureInt
		// has to run after it to put the navigation layout into the custom title.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vedicmainimageslideshow);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vedicnavigation);

		pageTitleDisplay = (TextView) findViewById(R.id.title);
		aboutTitle = (TextView) findViewById(R.id.title1);
		ImageView headerLogoDisplay = (ImageView) findViewById(R.id.navigationlogoid);
		aboutTitle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Defining Explicit Intent
				Intent intentObject = new Intent(getApplicationContext(),VedicAbout.class);
				startActivity(intentObject);
			}
		});

		mSwitcher = (ImageSwitcher) findViewById(R.id.switcher);
		// setFactory makes the switcher call makeView to build the two child views it fades
		// between, so this has to happen before any setImageDrawable call.
		mSwitcher.setFactory(this);
		mSwitcher.setInAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
		mSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));

		// Any exception in this block skips the rest of the fetch, but the code after the catch
		// still builds the gallery from whatever bytes were stored by then (possibly none).
		try {
			Bundle bundleObject = getIntent().getExtras();
			// Without extras the fields keep their defaults: siteId is 0 and the strings are null.
			if(bundleObject!=null) {
				pageTitle = bundleObject.getString("pageTitle");
				entityIdSelected = bundleObject.getInt("siteId");
				headerLogoStringStore = bundleObject.getString("headerLogoStringStore");
				entityObjectType = bundleObject.getString("entityObjectType");
				entityLevelStore = bundleObject.getString("entityLevelStore");
			}

			/* Fetch the entity objects via SOAP */
			SoapObject request = new SoapObject(nameSpace, methodName);	 		
			// All three arguments go out as strings; a null String passes through
			// String.valueOf(Object) and is sent as the text "null", and siteId 42 is sent as
			// "42".
			request.addProperty("arg0",String.valueOf(entityIdSelected)); 
			request.addProperty("arg1",String.valueOf(entityObjectType)); 
			request.addProperty("arg2",String.valueOf(entityLevelStore)); 
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.setOutputSoapObject(request);
			HttpTransportSE htse = new HttpTransportSE(url);
			htse.debug = true;
			VedicConfigUrl.call(htse, soapAction, envelope);
			SoapObject response = (SoapObject) envelope.bodyIn;

			// A null body throws a NullPointerException here, which lands in the outer catch and
			// leaves the gallery empty.
			if(response.getPropertyCount() == 0) {
				TextView noDataPromptDisplay = (TextView) findViewById(R.id.tvimagedesplay);
				noDataPromptDisplay.setText("Sorry, No Images Available");
			}else {

				// Each property must be a SoapObject with a numeric entityObjectId, or the cast or
				// the BigDecimal constructor throws and ends the loop through the outer catch. The
				// url and image are optional: a missing one is logged and left unset.
				for (int i = 0; i < response.getPropertyCount(); i++) {
					
					SoapObject pojoSoap = (SoapObject) response.getProperty(i);

					VedicEntityObjectsList_ReturnType pojo = new VedicEntityObjectsList_ReturnType();
					String areaId = pojoSoap.getProperty("entityObjectId").toString();
					BigDecimal areaIdBigdecimalFormat = new BigDecimal(areaId);				
					pojo.setEntityObjectId(areaIdBigdecimalFormat);

					try {
						pojo.setEntityObjectUrl(pojoSoap.getProperty("entityObjectUrl").toString());
					} catch (Exception e) {
						e.printStackTrace();
					}

					try {
						pojo.setEntityObjectImage(pojoSoap.getProperty("entityObjectImage").toString());
					} catch (Exception e) {
						e.printStackTrace();
					}

					entityObjectsAllDataList.add(pojo);
				}
			}
				
			// Cleared so that the three parallel lists start empty before they are rebuilt from
			// entityObjectsAllDataList.
			entityImageListByteStore.clear();
			entityImageIdList02.clear();
			EntityImageNameList.clear();

			// Sized by the response count, which matches entityObjectsAllDataList when the loop
			// above added one entry per property.
			soapResponseNames = new String[response.getPropertyCount()]; 

			for(int i = 0; i < entityObjectsAllDataList.size(); i++) {				

				//Decode the Base64 image data into bytes.
				byte[] entityImageByteStore = null;
				String entityNameStore = null;

				// An image that is missing or fails to decode is skipped. The byte list can then
				// be shorter than the name and id lists, and its indexes stop lining up with
				// theirs.
				try {
					entityImageByteStore = Base64.decode(entityObjectsAllDataList.get(i).getEntityObjectImage());
					entityImageListByteStore.add(entityImageByteStore);
				} catch (Exception e1) {
					e1.printStackTrace();
				}

				entityNameStore = entityObjectsAllDataList.get(i).getEntityObjectUrl();
				try {
					EntityImageNameList.add(entityNameStore);
					soapResponseNames[i] = entityNameStore;
				} catch (Exception e) {
					e.printStackTrace();
				}

				BigDecimal entityIdStore = entityObjectsAllDataList.get(i).getEntityObjectId();
				String entityIdStoreStr = String.valueOf(entityIdStore);
				entityImageIdList02.add(entityIdStoreStr);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// BitmapFactory.decodeByteArray returns null for bytes that aren't a decodable image, so a
		// slot can hold null and that gallery item shows an empty ImageView.
		entityImageListBitmapStore = new Bitmap[entityImageListByteStore.size()];
		for(int j = 0; j < entityImageListByteStore.size(); j++) {
			Bitmap entityImageBitmapStore = BitmapFactory.decodeByteArray(entityImageListByteStore.get(j), 0, entityImageListByteStore.get(j).length);
			entityImageListBitmapStore[j] = entityImageBitmapStore;
		}

		entityImageIdList01 = new int[entityImageIdList.size()];
		for(int j = 0; j < entityImageIdList.size(); j++) {
			entityImageIdList01[j] = entityImageIdList.get(j);			
		}

		Gallery gallery = (Gallery) findViewById(R.id.gallery);

		try {
			// getCount reads entityImageListBitmapStore.length, so the array has to be built
			// before the adapter is set.
			gallery.setAdapter(new ImageAdapter(this));
		}catch(Exception e){e.printStackTrace();}

		gallery.setOnItemSelectedListener(this);

		pageTitleDisplay.setText(pageTitle);

		//Convert the Header Logo Encoded String value to the Original Form

		try {
			// If decoding the logo fails, headerLogoBitmapStore stays null and the title bar shows
			// no logo.
			byte[] headerLogoByteStore = Base64.decode(headerLogoStringStore);
			headerLogoBitmapStore = BitmapFactory.decodeByteArray(headerLogoByteStore, 0, headerLogoByteStore.length);
		}catch(Exception e){e.printStackTrace();}

		headerLogoDisplay.setImageBitmap(headerLogoBitmapStore);

	}

	/**
	 * Builds a new ImageView for every position without reusing convertView. getItem and getItemId
	 * both return the position itself.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		public int getCount() {
			return entityImageListBitmapStore.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView (int position, View convertView, ViewGroup parent) {

			ImageView imageView = new ImageView(mContext);
			imageView.setImageBitmap(entityImageListBitmapStore[position]);
			imageView.setAdjustViewBounds(true);
			imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			try {
				// Clears the background of every child the gallery currently holds before the new
				// item is framed.
				for (int i = 0;i< parent.getChildCount(); i++) {
					View v = parent.getChildAt(i);
					if (null != v) {
						v.setBackgroundColor(Color.TRANSPARENT);
					}
				}
			}catch(Exception e){e.printStackTrace();}
			imageView.setBackgroundResource(R.drawable.item_background_blue);

			// This call replaces the blue background set just above, so a newly built item shows
			// the picture frame.
			imageView.setBackgroundResource (R.drawable.picture_frame);
			return imageView;
		}
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {

		// The highlight is set first, then the loop below makes every child transparent, including
		// this one, and the line after the loop sets it again. As a result only the selected view
		// ends up highlighted.
		view.setBackgroundResource(R.drawable.item_background_blue);
		try{
			// The loop runs to the adapter count, not the child count; getChildAt returns null
			// past the visible children, which the null check skips.
			for (int i = 0;i< parent.getCount(); i++) {
				View v = parent.getChildAt(i);
				if (null != v) {
					v.setBackgroundColor(Color.TRANSPARENT);
				}
			}
		}catch(Exception e){e.printStackTrace();}
		view.setBackgroundResource(R.drawable.item_background_blue);

		// The switcher fades from the current image to this one using the animations set in
		// onCreate; a null bitmap shows nothing.
		Drawable imageStore = new BitmapDrawable(entityImageListBitmapStore[position]);
		mSwitcher.setImageDrawable(imageStore);
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * The switcher calls this to build its views. Each one fills the switcher, and FIT_CENTER
	 * scales the whole image to fit while keeping its aspect ratio.
	 */
	public View makeView() {
		ImageView imageDisplay = new ImageView(this);
		imageDisplay.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageDisplay.setLayoutParams(new ImageSwitcher.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		return imageDisplay;
	}

}
