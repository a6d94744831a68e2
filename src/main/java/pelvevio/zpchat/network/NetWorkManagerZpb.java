/*
 * Calls the map and search house endpoints through one lazily created instance. Its init builds
 * the Retrofit instance and NetApi proxy, and it must run before any request method. An
 * interceptor adds the stored login token as an Authorization header, and a logger at BASIC level
 * records each call. JSON bodies are wrapped as UTF-8 application/json, other arguments go
 * straight to NetApi, and toSubscribe runs each call on the io scheduler and delivers results on
 * the main thread.
 */
package pelvevio.zpchat.network;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import pelvevio.zpchat.config.UrlApi;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.model.map.MapFindHouseAreaZpbBean;
import pelvevio.zpchat.model.map.MapFindHouseCommunityZpbData;
import pelvevio.zpchat.model.map.MapFindHouseListZpbData;
import pelvevio.zpchat.model.map.MapFindHouseOptionZpbBean;
import pelvevio.zpchat.model.map.MapFindHouseTypeZpbBean;
import pelvevio.zpchat.model.map.SearchHouseListZpbBean;
import pelvevio.zpchat.util.StringUtil;

public class NetWorkManagerZpb {

	private static volatile NetWorkManagerZpb mInstance;

	private static Retrofit retrofit;
	private NetApi netApi;
	private Context context;

	/**
	 * Only the Context from the first call is stored; later calls return the same instance.
	 */
	public static NetWorkManagerZpb getInstance(Context context) {
		if (null == mInstance) {
			synchronized (NetWorkManagerZpb.class) {
				if (null == mInstance) {
					NetWorkManagerZpb instance = new NetWorkManagerZpb();
					instance.context = context;
					mInstance = instance;
				}
			}
		}
		return mInstance;
	}

	/**
	 * The client is a local variable here, so this class keeps no handle for cancelling calls, and
	 * OkHttp's default timeouts apply.
	 */
	public void init() {
		//log拦截器, 不记录请求头以免输出token
		HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
		// BASIC logs the request line and the response code and size, but no headers or bodies, so
		// the Authorization value stays out of the log.
		logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
		OkHttpClient client = new OkHttpClient.Builder()
				.addInterceptor(new Interceptor() {
					@Override
					public okhttp3.Response intercept(Chain chain) throws IOException {
						Request.Builder builder = chain.request().newBuilder();
						// Skipped when no token is stored; header replaces any Authorization value
						// already set.
						if (!StringUtil.isEmpty(getToken())) {
							builder.header("Authorization", getToken());  // 携带token
						}
						return chain.proceed(builder.build());
					}
				}).addInterceptor(logInterceptor)
				.build();
		retrofit = new Retrofit.Builder()
				.client(client)
				.baseUrl(UrlApi.toServer("https://map-api.example/"))
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		// Until this runs, netApi is null and every request method throws a NullPointerException.
		netApi = retrofit.create(NetApi.class);
	}

	protected <T> void toSubscribe(Observable<T> o, Observer<T> s) {
		o.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(s);
	}

	/**
	 * Returns null when no token is saved, otherwise the token prefixed by "Bearer" and two
	 * spaces.
	 */
	private String getToken() {

		if (SPHelper.getString(context, "key_login_token") != null) {
			return "Bearer  " + SPHelper.getString(context, "key_login_token");
		} else {
			return null;
		}
	}


	//地图 - 获取小区信息
	public void getPostMapFindHouseCommunityZpb(NetSubscriber<Response<MapFindHouseCommunityZpbData>> subscriber, String postJson) {
		// postJson is sent as given; the caller must supply well-formed JSON for the endpoint.
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postJson);
		toSubscribe(netApi.getPostMapFindHouseCommunityZpb(body), subscriber);
	}

	//地图 - 根据区域,房源信息
	public void getPostMapFindHouseListZpb(NetSubscriber<Response<MapFindHouseListZpbData>> subscriber, String postJson) {
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postJson);
		toSubscribe(netApi.getPostMapFindHouseListZpb(body), subscriber);
	}

	//地图 - 区域
	public void getMapFindHouseAreaZpb(NetSubscriber<Response<List<MapFindHouseAreaZpbBean>>> subscriber,
									   String CityID, int Category, int ModeType
	) {
		// The three values are passed to NetApi unchanged, in the order CityID, Category,
		// ModeType.
		toSubscribe(netApi.getMapFindHouseAreaZpb(CityID, Category, ModeType), subscriber);
	}

	//地图 - 选项信息
	public void getMapFindHouseOptionZpb(NetSubscriber<Response<List<MapFindHouseOptionZpbBean>>> subscriber, int Category) {
		toSubscribe(netApi.getMapFindHouseOptionZpb(Category), subscriber);
	}

	//地图 - 房屋类型
	public void getHouseTypeZpb(NetSubscriber<Response<List<MapFindHouseTypeZpbBean>>> subscriber) {
		toSubscribe(netApi.getHouseTypeZpb(), subscriber);
	}

	//搜索 -- 热搜词
	public void getZpbSearchHotKeyWords(NetSubscriber<Response<List<SearchHouseListZpbBean>>> subscriber, int CurrentPageIndex, int CurrentPageSize) {
		// Forwards to the hot house list endpoint, with page index before page size.
		toSubscribe(netApi.getSearchHotHouseListZpb(CurrentPageIndex, CurrentPageSize), subscriber);
	}

	//搜索 -- 搜索全部内容
	public void getZpbSearchHouseList(NetSubscriber<Response<List<SearchHouseListZpbBean>>> subscriber,
			int PageSize,int PageIndex, String Keyword) {

		// Here page size comes before page index, the reverse of getZpbSearchHotKeyWords.
		toSubscribe(netApi.getZpbSearchHouseList(PageSize,PageIndex, Keyword), subscriber);
	}
}
