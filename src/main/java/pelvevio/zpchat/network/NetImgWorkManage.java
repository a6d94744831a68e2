/*
 * Sends image and floor-plan uploads as multipart requests through one lazily created instance.
 * getInstance keeps the first Context passed in. init must run before any upload, because it
 * builds the shared OkHttp client, the Retrofit instance and the NetApi proxy that the upload
 * methods call. Each request passes through an interceptor that adds the stored login token and a
 * fixed appType header. Parts are built on the calling thread, then toSubscribe runs the call on
 * the io scheduler and delivers results on the Android main thread.
 */
package pelvevio.zpchat.network;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import pelvevio.zpchat.config.UrlApi;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.model.upload_house.PostImgsRespData;
import pelvevio.zpchat.model.upload_house.UploadHxData;
import pelvevio.zpchat.util.FileUtil;
import pelvevio.zpchat.util.StringUtil;

public class NetImgWorkManage {

	/**
	 * volatile, so the double-checked locking in getInstance publishes a fully built instance to
	 * other threads.
	 */
	private static volatile NetImgWorkManage mInstance;
	/**
	 * Shared by every caller and replaced on each init, so cancelAll reaches only the client built
	 * by the latest init.
	 */
	private static OkHttpClient client;
	private static Retrofit retrofit;
	private NetApi netApi;
	private Context context;

	/**
	 * Only the Context from the first call is stored; later calls get the same instance back,
	 * whatever Context they pass.
	 */
	public static NetImgWorkManage getInstance(Context context) {
		if (null == mInstance) {
			synchronized (NetImgWorkManage.class) {
				if (null == mInstance) {
					NetImgWorkManage instance = new NetImgWorkManage();
					instance.context = context;
					mInstance = instance;
				}
			}
		}
		return mInstance;
	}

	/**
	 * Cancels every queued and running call on the client; does nothing if init has not yet built
	 * one.
	 */
	public static void cancelAll() {
		if (client != null) {
			client.dispatcher().cancelAll();
		}
	}

	public void init() {
		init(null);
	}

	/**
	 * networkInterceptor is optional; with null, only the header interceptor is installed.
	 */
	public void init(Interceptor networkInterceptor) {
		//log拦截器
		HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
		logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
		OkHttpClient.Builder builder = new OkHttpClient.Builder()
				.connectTimeout(120, TimeUnit.SECONDS)
				.readTimeout(90, TimeUnit.SECONDS)
				.writeTimeout(90, TimeUnit.SECONDS)
				.addInterceptor(new Interceptor() {
					@Override
					public okhttp3.Response intercept(Chain chain) throws IOException {
						Request.Builder builder = chain.request().newBuilder();
						// The Authorization header is set only when a token is stored; header
						// replaces any value already on the request.
						if (!StringUtil.isEmpty(getToken())) {
							builder.header("Authorization", getToken());  // 携带token
						}
						// addHeader appends, so a request that already carries appType ends up
						// with two values.
						builder.addHeader("appType", "android_zpim");
						return chain.proceed(builder.build());
					}
				});
		if (networkInterceptor != null) {
			builder.addNetworkInterceptor(networkInterceptor);
		}
		client = builder.build();

		retrofit = new Retrofit.Builder()
				.client(client)
				.baseUrl(UrlApi.toServer("https://chat-api.example/"))
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		// Until this line runs, netApi is null and every upload method throws a
		// NullPointerException.
		netApi = retrofit.create(NetApi.class);
	}

	/**
	 * The network call runs on the io scheduler and callbacks arrive on the main thread, so
	 * subscribers may touch the UI directly.
	 */
	protected <T> void toSubscribe(Observable<T> o, Observer<T> s) {
		o.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(s);
	}

	/**
	 * Reads the saved token twice; returns null when none is stored, otherwise the token prefixed
	 * by "Bearer" and two spaces.
	 */
	private String getToken() {

		if (SPHelper.getString(context, "key_login_token") != null) {
			return "Bearer  " + SPHelper.getString(context, "key_login_token");
		} else {
			return null;
		}
	}


	//上传图片, ModelID 默认为 "-1"
	public void postZygwNewsImg(NetSubscriber<Response<List<PostImgsRespData>>> subscriber, String file, String imgTypeId, String title) {
		// Fills ModelID with "-1" and otherwise behaves exactly like the five-argument overload.
		this.postZygwNewsImg(subscriber, file, imgTypeId, title, "-1");
	}



	//上传图片
	public void postZygwNewsImg(NetSubscriber<Response<List<PostImgsRespData>>> subscriber, String file, String imgTypeId, String title, String ModelID) {
		// body stays null when no file path is given, so only the text fields are prepared.
		MultipartBody.Part body = null;
		if (StringUtil.isNotEmpty(file)) {
			// The compressed copy is sent, not the original file, and its name becomes the part's
			// filename.
			File f = FileUtil.compress(new File(file));
			RequestBody requestFile = RequestBody.create(MediaType.parse("application/otcet-stream"), f);
			// Both upload methods send the image under the form field HeadPortrait.
			body = MultipartBody.Part.createFormData("HeadPortrait", f.getName(), requestFile);
		}
		// Each text value becomes a text/plain part whose field name is its map key.
		Map<String, RequestBody> requestBodies = new HashMap<>();
		requestBodies.put("ImgTypeID", RequestBody.create(MediaType.parse("text/plain"),imgTypeId));
		requestBodies.put("Title", RequestBody.create(MediaType.parse("text/plain"),title));
		requestBodies.put("ModelID", RequestBody.create(MediaType.parse("text/plain"),ModelID));
		toSubscribe(netApi.postZygwNewsImg(body, requestBodies), subscriber);
	}


	//上传楼盘户型信息
	public void upLoadZygwHuXin(NetSubscriber<Response<UploadHxData>> subscriber, String file,String ModelName,
									  String ModeTypeID, String Room, String Parlor, String Toilet, String Kitchen, String Balcony,String Area, String SalesStatusNew, String InBuildingList) {
		// Image handling matches postZygwNewsImg: the file is compressed and sent as HeadPortrait
		// only when a path is given.
		MultipartBody.Part body = null;
		if (StringUtil.isNotEmpty(file)) {
			File f = FileUtil.compress(new File(file));
			RequestBody requestFile = RequestBody.create(MediaType.parse("application/otcet-stream"), f);
			body = MultipartBody.Part.createFormData("HeadPortrait", f.getName(), requestFile);
		}
		// Ten text fields follow, each keyed by the name the server expects.
		Map<String, RequestBody> requestBodies = new HashMap<>();
		requestBodies.put("ModelName", RequestBody.create(MediaType.parse("text/plain"),ModelName));
		requestBodies.put("ModeTypeID", RequestBody.create(MediaType.parse("text/plain"),ModeTypeID));
		requestBodies.put("Room", RequestBody.create(MediaType.parse("text/plain"),Room));
		requestBodies.put("Parlor", RequestBody.create(MediaType.parse("text/plain"),Parlor));
		requestBodies.put("Toilet", RequestBody.create(MediaType.parse("text/plain"),Toilet));
		requestBodies.put("Kitchen", RequestBody.create(MediaType.parse("text/plain"),Kitchen));
		requestBodies.put("Balcony", RequestBody.create(MediaType.parse("text/plain"),Balcony));
		requestBodies.put("Area", RequestBody.create(MediaType.parse("text/plain"),Area));
		requestBodies.put("SalesStatusNew", RequestBody.create(MediaType.parse("text/plain"),SalesStatusNew));
		requestBodies.put("InBuildingList", RequestBody.create(MediaType.parse("text/plain"),InBuildingList));
		toSubscribe(netApi.upLoadZygwHuXin(body, requestBodies), subscriber);
	}

}
