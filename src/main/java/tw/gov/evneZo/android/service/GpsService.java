/*
 * Watches the device location while the service is bound, and asks the server to push
 * location-based messages when the device is inside a configured area. Binding starts updates from
 * both the network and GPS providers; unbinding or destroying the service removes them. Each fix
 * goes from MyLocationListener to getGpsPushMsg, which reads parallel area lists from the
 * JsonDataItem singleton and measures the distance to each area. For each area in range,
 * checkMessageIdSame posts the message id at most once, using MessageIdList as the shared record
 * that init empties.
 */
package tw.gov.evneZo.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import tw.gov.evneZo.android.MainActivity;
import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.Setting;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.db.DB_Data;
import tw.gov.evneZo.android.getjson.JsonDataItem;

public class GpsService extends Service {
	/**
	 * Code passed to MainActivity.checkTimeout when the push request fails.
	 */
	private final int api_code17 = 17;
	private final String TAG = "Gps";
	
	LocationManager mLocationManager;
	LocationListener locationListener;
	ArrayList<String> AppPushGpsId ;
	ArrayList<String> AppPushGpsLat ;
	ArrayList<String> AppPushGpsLng ;
	ArrayList<String> AppPushGpsRadius;
	ArrayList<String> AppPushGpsCalendar; 

	/**
	 * Ids already posted since the last init, so staying inside an area does not trigger a new
	 * post on every fix.
	 */
	ArrayList<String> MessageIdList;
	
	public class GpsBinder extends Binder {
	        public GpsService getService() {
	            return GpsService.this;
	        }
	    }


	@Override
	public void onCreate() {
		super.onCreate();
		Log.i(TAG, "on Create");
		init();
	}

	@Override
	public IBinder onBind(Intent arg0) {
		Log.i(TAG, "onBind");
		
		// run() executes on the calling thread, which already has a Looper for location updates
		new Thread(){
			public void run(){
				super.run();
				startReceivingLocationUpdates();
			}
		}.run();

		return null;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Log.i(TAG, "onUnbind");
		stopReceivingLocationUpdates();
		super.onUnbind(intent);
		// Returning true makes the system call onRebind, rather than onBind, for later clients.
		return true;

	}

	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
		mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// init replaces MessageIdList, so after a rebind, ids posted earlier can be posted again.
		init();
		new Thread(){
			public void run(){
				super.run();
				startReceivingLocationUpdates();
			}
		}.run();
	}

	private void init(){
		Log.i(TAG, "init");
		AppPushGpsId = new ArrayList<String>();
		AppPushGpsLat = new ArrayList<String>();
		AppPushGpsLng = new ArrayList<String>();
		AppPushGpsRadius = new ArrayList<String>();
		AppPushGpsCalendar = new ArrayList<String>();
		MessageIdList = new ArrayList<String>();
		
		mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
	}
	
	@Override
	public void onDestroy() {
		stopReceivingLocationUpdates();
		super.onDestroy();
	}

	private void stopReceivingLocationUpdates(){
		if(mLocationManager != null && locationListener != null){
			mLocationManager.removeUpdates(locationListener);
		}
	}

	private void startReceivingLocationUpdates(){
		if (mLocationManager == null){
			mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		}
		if(mLocationManager != null){
            // One listener serves both providers, so the single removeUpdates call in
            // stopReceivingLocationUpdates detaches it from both.
            if( locationListener == null){
            	locationListener = new MyLocationListener();
            }
            // Each provider is requested in its own try block, so a missing provider or a refused
            // permission on one still leaves the other registered. Updates come at most every
            // 10000 ms, with no minimum distance.
            try{
				mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,10000,0,locationListener);
			}
			catch(SecurityException se){
				Log.i(TAG,"fail to request location update, ignore",se);
			}
			catch(IllegalArgumentException e){
				Log.d(TAG,"provider does not exist " + e.getMessage());
			}
			try{
				mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,10000,0,locationListener);
			}catch(SecurityException se){
				Log.i(TAG,"fail to request location update, ignore",se);
			}catch(IllegalArgumentException e){
				Log.d(TAG,"provider does not exist " + e.getMessage());
			}
			Log.d(TAG,"startReceivingLocationUpdates");
        }
	}
	
	private class MyLocationListener implements LocationListener {
		public void onLocationChanged(Location location) {
			Double lo = location.getLongitude();
			Log.i(TAG, "經度: " + lo);
			Double la = location.getLatitude();
			Log.i(TAG, "緯度: " + la);
			getGpsPushMsg(la, lo);
		}

		public void onStatusChanged(String s, int i, Bundle b) {
		}

		public void onProviderDisabled(String s) {
		}

		public void onProviderEnabled(String s) {
		}
	}
	
	private void getGpsPushMsg(Double la ,Double lo){
		try {
			// The lists are reread from the singleton on every fix, and entries at the same index
			// describe one area.
			AppPushGpsId = JsonDataItem.getInstance().getAppPushGpsId();
			AppPushGpsLat = JsonDataItem.getInstance().getAppPushGpsLat();
			AppPushGpsLng = JsonDataItem.getInstance().getAppPushGpsLng();
			AppPushGpsRadius = JsonDataItem.getInstance().getAppPushGpsRadius();
			AppPushGpsCalendar = JsonDataItem.getInstance().getAppPushGpsCalendar();
			Log.i(TAG, "JsonDataItem.getInstance().getAppPushGpsId(): " + JsonDataItem.getInstance().getAppPushGpsId());
			Log.i(TAG, "JsonDataItem.getInstance().getAppPushGpsId().size(): " + JsonDataItem.getInstance().getAppPushGpsId().size());
			Log.i(TAG, "AppPushGpsId.size: " + AppPushGpsId.size());
			// Any exception is caught below and ends the loop, so the remaining areas are skipped
			// for this fix. This includes an unparsable number or a list shorter than
			// AppPushGpsId.
			for(int i = 0;i<AppPushGpsId.size();i++){
				if(!AppPushGpsId.get(i).equals("")){

					Log.i(TAG, "開始傳送ＧＰＳ拉");

					// Distance returns metres, and dividing by 1000 gives kilometres, so the
					// radius is compared as kilometres. Example: 2500 m becomes 2.5, which is in
					// range for a radius of "3" but not "2".
					Double Distance = Distance( Double.parseDouble(AppPushGpsLng.get(i)),Double.parseDouble(AppPushGpsLat.get(i)),  lo, la)/1000;
					if(Distance <= Double.parseDouble(AppPushGpsRadius.get(i))){
						Log.i(TAG, "使用者為於限定範圍內: " + Distance + "，推播ＩD為：" + AppPushGpsId.get(i));
						checkMessageIdSame(AppPushGpsId.get(i));
					} else{
						Log.i(TAG, "使用者距離大於限定範圍: " + Distance + "，限定範圍為: " + AppPushGpsRadius.get(i) + " 才能推播");
					}

				}else{
					Log.i(TAG, "GPS ID 是空值 不傳送");
				}
			}
		} catch (Exception e) {
			Log.e(TAG,"error: "+e.toString());
		}
	}
	
	/**
	 * 利用GPS經緯度座標計算兩點之間的距離（公尺）
	 * @param lon1  第一點經度座標
	 * @param lat1  第一點緯度座標
	 * @param lon2  第二點經度座標
	 * @param lat2  第二點緯度座標
	 * @return 兩點之間的距離（公尺）
	 */
	public double Distance(double lon1, double lat1, double lon2, double lat2) {
		double radLat1 = lat1 * Math.PI / 180.0;
		double radLat2 = lat2 * Math.PI / 180.0;
		double a = radLat1 - radLat2;
		double b = (lon1 * Math.PI / 180.0) - (lon2 * Math.PI / 180.0);
		// Haversine central angle in radians; the next line multiplies it by the Earth's
		// equatorial radius in metres.
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
		s = s * 6378137.0;
		// Rounds to four decimal places: 1234.56789 becomes 12345678.9, rounds to 12345679, and is
		// divided back to 1234.5679.
		s = Math.round(s * 10000) / 10000.0;
		return s;
	}

	public void VolleyPostGps(final String MessageId, final String gcm_id, final String identifier) {
		
		// The URL comes from a string resource read through Setting.activity, so that activity
		// must be set before a fix falls inside an area.
		final String URL = ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.pushmessage_url));			
		
		StringRequest request = new StringRequest(Request.Method.POST, URL,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Reports the failure with this service's api code. The status is -1 when
						// there is no HTTP response, such as after a timeout.
						MainActivity.checkTimeout(error, GpsService.this.api_code17, "Gps", "VolleyPostGps",
								0, error.toString(), error.networkResponse == null? -1: error.networkResponse.statusCode, "");
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				// Sent as form fields; identifier is left out when it is empty.
				Map<String, String> temp = new HashMap<String, String>();
				temp.put("msg_id", MessageId);
				temp.put("gcm_id", gcm_id);
				if(!identifier.equals("")){
					temp.put("identifier", identifier);
				}
				return temp;
			}
		};
		// Uses the shared timeout, one retry and a backoff multiplier of 1.
		request.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, 1, 1f));
		MainActivity.queue.add(request);
	}

	private void checkMessageIdSame(String MessageId){
		Log.i(TAG, "MessageId: " + MessageId);
		Log.i(TAG, "MessageIdList: " + MessageIdList);
		// Both branches add the id before posting, so a failed post is not retried for that id
		// until init clears the list.
		if(MessageIdList.size() == 0){
			MessageIdList.add(MessageId);
			VolleyPostGps(MessageId,DB_Data.getInstance().get_GCM_token(),MainActivity.getReturnId());
		}else if(!MessageIdList.contains(MessageId)){
			Log.i(TAG, "此Id還沒推播，送出推播 id：" + MessageId);
			MessageIdList.add(MessageId);
			VolleyPostGps(MessageId,DB_Data.getInstance().get_GCM_token(),MainActivity.getReturnId());
		}
	}
}
