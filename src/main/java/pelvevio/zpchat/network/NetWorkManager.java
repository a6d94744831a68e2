/*
 * Wraps a Retrofit service interface, NetApi, behind a process-wide singleton so screens can start
 * HTTP calls and receive the results on the Android main thread. A caller first gets the instance
 * with getInstance, then calls init once to build the shared OkHttpClient and Retrofit objects.
 * After that, each request method turns its arguments into a NetApi call, as a JSON body,
 * multipart file parts or plain parameters, and passes the resulting Observable to toSubscribe. An
 * application interceptor adds the stored login token and a fixed app type header to every
 * outgoing request. The static client is also used by cancelAll, which aborts the calls made
 * through it.
 */
package pelvevio.zpchat.network;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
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
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.model.AutoReplyGreetingsData;
import pelvevio.zpchat.model.AutoReplyListData;
import pelvevio.zpchat.model.BinHouseData;
import pelvevio.zpchat.model.BindHouseData;
import pelvevio.zpchat.model.BindWxChatCodeImageData;
import pelvevio.zpchat.model.BusinessCardData;
import pelvevio.zpchat.model.FindTopNumData;
import pelvevio.zpchat.model.HouseCardData;
import pelvevio.zpchat.model.HouseInfoOfAuBean;
import pelvevio.zpchat.model.HouseModelCountBean;
import pelvevio.zpchat.model.HouseModelData;
import pelvevio.zpchat.model.LoginAuProgressData;
import pelvevio.zpchat.model.LoginData;
import pelvevio.zpchat.model.PersonalCardData;
import pelvevio.zpchat.model.PersonalNewsClassBean;
import pelvevio.zpchat.model.PersonalNewsData;
import pelvevio.zpchat.model.PersonalNewsTagBean;
import pelvevio.zpchat.model.PostBaseData;
import pelvevio.zpchat.model.PtByCityData;
import pelvevio.zpchat.model.RushAnswerListData;
import pelvevio.zpchat.model.SignUpCustomerData;
import pelvevio.zpchat.model.UploadFileData;
import pelvevio.zpchat.model.VersionData;
import pelvevio.zpchat.model.WebsiteListBean;
import pelvevio.zpchat.model.ad.AdBean;
import pelvevio.zpchat.model.chat.ContactHistoryData;
import pelvevio.zpchat.model.chat.HouseActivityCardData;
import pelvevio.zpchat.model.chat.HouseRedCardData;
import pelvevio.zpchat.model.file.Base64FileData;
import pelvevio.zpchat.model.find_fm.FindFmData;
import pelvevio.zpchat.model.find_fm.IntegralAndRedOrderData;
import pelvevio.zpchat.model.hlw.HlwDetailData;
import pelvevio.zpchat.model.hlw.HlwListData;
import pelvevio.zpchat.model.hlw.HlwTypeBean;
import pelvevio.zpchat.model.hlw.MyAnswerListData;
import pelvevio.zpchat.model.hlw.MyQuestionListData;
import pelvevio.zpchat.model.home.TopNoticeData;
import pelvevio.zpchat.model.map.MapFindHouseBean;
import pelvevio.zpchat.model.map.MapFindHouseOptionData;
import pelvevio.zpchat.model.map.MapSearchNewHouseListData;
import pelvevio.zpchat.model.map.WebsiteLatLngData;
import pelvevio.zpchat.model.mine.AddAutoReplyData;
import pelvevio.zpchat.model.mine.AddFragmentData;
import pelvevio.zpchat.model.mine.AllPageGiftData;
import pelvevio.zpchat.model.mine.BindHouseSearchData;
import pelvevio.zpchat.model.mine.CustomerSignCardDetailData;
import pelvevio.zpchat.model.mine.ExchangeSuccessData;
import pelvevio.zpchat.model.mine.IntegralGiftDetailData;
import pelvevio.zpchat.model.mine.IntegralMallData;
import pelvevio.zpchat.model.mine.IntegralRecordData;
import pelvevio.zpchat.model.mine.IntegralSearchCriteriaData;
import pelvevio.zpchat.model.mine.MyGiftsData;
import pelvevio.zpchat.model.mine.MyIntegralCountData;
import pelvevio.zpchat.model.mine.MyLevelPageData;
import pelvevio.zpchat.model.mine.PersonalLevelDynamicData;
import pelvevio.zpchat.model.mine.TaskCenterData;
import pelvevio.zpchat.model.news.NewsListData;
import pelvevio.zpchat.model.news.NewsTypeData;
import pelvevio.zpchat.model.share.CreatePosterData;
import pelvevio.zpchat.model.upload_house.HouseImageTypeData;
import pelvevio.zpchat.model.upload_house.HouseModelCountListData;
import pelvevio.zpchat.model.upload_house.HxTypeHouseModelListData;
import pelvevio.zpchat.model.upload_house.MinHuXingData;
import pelvevio.zpchat.model.upload_house.MinLouDongData;
import pelvevio.zpchat.model.upload_house.UploadHouseHistoryData;
import pelvevio.zpchat.model.upload_house.UploadHouseSelectData;
import pelvevio.zpchat.util.FileUtil;
import pelvevio.zpchat.util.StringUtil;

/**
 * Holds one NetApi proxy for the whole app. Every public request method is fire-and-forget: it
 * returns nothing, and the result or error reaches the caller only through the NetSubscriber it
 * passed in.
 */
public class NetWorkManager {
    /**
     * Stays null until init runs, so any request method called before init fails with a
     * NullPointerException when it reaches netApi.
     */
    private NetApi netApi;
    /**
     * Static and replaced by every init call. cancelAll reads it, so it only reaches calls made on
     * the most recently built client.
     */
    private static OkHttpClient client;
    /**
     * Static and rebuilt by each init. It is only used in init to create netApi.
     */
    private static Retrofit retrofit;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile NetWorkManager mInstance;
    /**
     * Taken from the first getInstance call and kept for the life of the singleton. getToken
     * passes it to SPHelper on every request.
     */
    private Context context;

    /**
     * Lazily creates the singleton with double-checked locking, which avoids taking the lock once
     * the instance exists. Only the first call's context is stored, and later context arguments
     * are ignored. This method does not call init, so callers must still call init once before
     * making requests.
     */
    public static NetWorkManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (NetWorkManager.class) {
                if (mInstance == null) {
                    // The instance is built and given its context in a local variable before it is
                    // assigned to the volatile field, so another thread never sees an instance
                    // whose context is still null.
                    NetWorkManager instance = new NetWorkManager();
                    instance.context = context;
                    mInstance = instance;
                }
            }
        }
        return mInstance;
    }

    /**
     * Asks the OkHttp dispatcher to cancel every queued and running call on the current static
     * client. Before the first init the client is null, and the method does nothing.
     */
    public static void cancelAll() {
        if (client != null) {
            client.dispatcher().cancelAll();
        }
    }

    /**
     * Same as init(Interceptor) but with no extra network interceptor.
     */
    public void init() {
        init(null);
    }

    /**
     * Must run before any request method. Running it again replaces the static client, the
     * retrofit object and this instance's netApi. Calls already in flight keep using the old
     * client, which cancelAll can then no longer reach.
     */
    public void init(Interceptor logInterceptor) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // A slow or unreachable server surfaces as a timeout error: 30 seconds to connect, and 25
        // seconds each between reads and between writes.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(25, TimeUnit.SECONDS)
                .writeTimeout(25, TimeUnit.SECONDS);
        // Every request carries the login token (if any) and the app type
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                // newBuilder copies the original request's URL, method, body and headers, so only
                // the headers set below change.
                Request.Builder builder = chain.request().newBuilder();
                // The token is looked up on every request rather than cached, so a login or logout
                // that changes the stored token affects the next call without rebuilding the
                // client. When getToken returns null or an empty value, the request goes out with
                // no Authorization header.
                if (!StringUtil.isEmpty(getToken())) {
                    // header() replaces any Authorization value the NetApi method already set.
                    // addHeader on the next line appends, so a request that already had appType
                    // would carry it twice.
                    builder.header("Authorization", getToken());
                }
                builder.addHeader("appType", "android_zpim");
                Request request = builder.build();
                return chain.proceed(request);
            }
        });
        // Added as a network interceptor, so it runs after the application interceptor above and
        // sees the final request, including the Authorization and appType headers.
        if (null != logInterceptor) {
            httpClient.addNetworkInterceptor(logInterceptor);
        }

        client = httpClient.build();
        // Retrofit requires the base URL to end with a slash. The literal is passed through
        // UrlApi.toServer first, and that method's result becomes the prefix for every relative
        // path in NetApi.
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(UrlApi.toServer("http://api.example/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Builds a dynamic proxy whose methods return RxJava 2 Observables, using the call adapter
        // registered above. Gson converts each response body into the model type named in the
        // NetApi signature.
        netApi = retrofit.create(NetApi.class);
    }

    /**
     * The network call and its disposal run on the RxJava io scheduler, and every onNext, onError
     * and onComplete is delivered on the Android main thread. Subscriber callbacks can therefore
     * touch views, but must not block. Work done before this call, such as file compression in the
     * upload methods, still runs on the caller's thread.
     */
    protected <T> void toSubscribe(Observable<T> o, Observer<T> s) {
        o.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * Reads the stored login token from SPHelper twice, once to test it and once to build the
     * value. It returns the "Bearer  " prefix followed by the token, or null when nothing is
     * stored under the key.
     */
    private String getToken() {
        if (SPHelper.getString(context, "key_login_token") != null) {
            return "Bearer  " + SPHelper.getString(context, "key_login_token");
        }
        return null;
    }

    /**
     * Like every JSON post below, this sends the caller's string unchanged as a UTF-8
     * application/json body. The string is not parsed or checked here, so malformed JSON only
     * shows up as a server error delivered to the subscriber.
     */
    public void login(NetSubscriber<Response<LoginData>> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.login(body), subscriber);
    }

    /**
     * Same JSON-body pattern as login, and it also yields Response<LoginData>. The server endpoint
     * chosen by NetApi decides how the token in the JSON is used.
     */
    public void loginByAccessToken(NetSubscriber<Response<LoginData>> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.loginByAccessToken(body), subscriber);
    }

    /**
     * The subscriber is typed with the raw Response, so Gson has no payload type to map and the
     * caller can only rely on the wrapper fields.
     */
    public void changePwForForget(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.changePwForForget(body), subscriber);
    }

    public void register(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.register(body), subscriber);
    }

    /**
     * Builds up to three optional image parts. A null or empty path leaves its part null, and
     * Retrofit leaves null parts out of the multipart request. The text fields are forwarded to
     * NetApi as given.
     */
    public void uploadAuFile(NetSubscriber<Response> subscriber,
                             String headPath,
                             String businessPath,
                             String idPath,
                             String name, String userId, String userNo, String userNum) {

        MultipartBody.Part headFileForm = null;
        MultipartBody.Part businessFileForm = null;
        MultipartBody.Part idFileForm = null;

        if (StringUtil.isNotEmpty(headPath)) {
            // FileUtil.compress runs synchronously on the caller's thread before toSubscribe moves
            // the request to the io scheduler. The part's filename is taken from the compressed
            // file, not from the original path.
            File headFile = FileUtil.compress(new File(headPath));
            RequestBody imageBody = RequestBody.create(MediaType.parse("application/otcet-stream"), headFile);
            headFileForm = MultipartBody.Part.createFormData("HeadPortrait", headFile.getName(), imageBody);
        }
        if (StringUtil.isNotEmpty(businessPath)) {
            File businessFile = FileUtil.compress(new File(businessPath));
            RequestBody imageBody = RequestBody.create(MediaType.parse("application/otcet-stream"), businessFile);
            businessFileForm = MultipartBody.Part.createFormData("IdentityCard", businessFile.getName(), imageBody);
        }
        if (StringUtil.isNotEmpty(idPath)) {
            File identityFile = FileUtil.compress(new File(idPath));
            RequestBody imageBody = RequestBody.create(MediaType.parse("application/otcet-stream"), identityFile);
            idFileForm = MultipartBody.Part.createFormData("BusinessCard", identityFile.getName(), imageBody);
        }

        toSubscribe(netApi.uploadAuFile(headFileForm, businessFileForm, idFileForm, name, userId, userNo, userNum), subscriber);
    }

    /**
     * Unlike most posts here, the result type is PostBaseData itself rather than a Response
     * wrapper, so the subscriber receives Gson's mapping of the whole body.
     */
    public void postAutoReplyGreetings(NetSubscriber<PostBaseData> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postAutoReplyGreetings(body), subscriber);
    }

    public void postAutoReplyKeys(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postAutoReplyKeys(body), subscriber);
    }

    public void postGreetingsSwitch(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postGreetingsSwitch(body), subscriber);
    }

    public void postKeyTotalSwitch(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postKeyTotalSwitch(body), subscriber);
    }

    public void postKeyItemSwitch(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postKeyItemSwitch(body), subscriber);
    }

    public void postAutoReplyDefault(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postAutoReplyDefault(body), subscriber);
    }

    public void postDeleteAutoReply(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postDeleteAutoReply(body), subscriber);
    }

    public void postPersonalNews(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postPersonalNews(body), subscriber);
    }

    /**
     * The upload travels inside the JSON string built by the caller. The server's reply is mapped
     * to Base64FileData.
     */
    public void postBase64(NetSubscriber<Response<Base64FileData>> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postBase64(body), subscriber);
    }

    /**
     * Every path in the list becomes one multipart part, and all parts share the field name
     * "File". An empty list still sends a request, with no file parts.
     */
    public void postFile(NetSubscriber<Response<UploadFileData>> subscriber, List<String> list) {
        List<MultipartBody.Part> imgFiles = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i));
            Log.e("TG", "postFile: getName - " + file.getName());
            try {
                // Scaling runs on the caller's thread. If it throws IOException, the trace is
                // printed and the original unscaled file is sent instead.
                file = FileUtil.scaleBitmapFile(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            RequestBody imageBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
            Log.e("TG", "postFile:getPath -  " + file.getPath());
            MultipartBody.Part bodyList = MultipartBody.Part.createFormData("File", file.getName(), imageBody);
            imgFiles.add(bodyList);

        }
        toSubscribe(netApi.uploadFile(imgFiles), subscriber);
    }

    /**
     * Sends the news item as multipart form fields with images when imgNewList has entries, and
     * otherwise posts the json string as the body. imgNewList must be non-null, and
     * imgHouseNameList must have at least as many entries, because both are indexed by the same i.
     */
    public void postZygwAddHouseNews(NetSubscriber<Response> subscriber, int newsId, String title, String content, String q, String checkState, String
            json, List<String> imgNewList, List<String> imgHouseNameList) {
        List<MultipartBody.Part> imgFiles = new ArrayList<>();
        if (imgNewList.size() > 0) {
            for (int i = 0; i < imgNewList.size(); i++) {
                File file = new File(imgNewList.get(i));
                // The name at the same index in imgHouseNameList becomes the part's filename. For
                // example, with images [a.jpg, b.jpg] and names [n1, n2], the parts are sent as n1
                // and n2 rather than a.jpg and b.jpg.
                String imgHouseName = imgHouseNameList.get(i);
                Log.e("TG", "postFile: getName - " + file.getName());
                try {
                    // If scaling fails, the original file is uploaded and the loop continues, so
                    // one bad image does not stop the rest.
                    file = FileUtil.scaleBitmapFile(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                RequestBody imageBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
                Log.e("TG", "postFile:getPath -  " + file.getPath());
                MultipartBody.Part bodyList = MultipartBody.Part.createFormData("File", imgHouseName, imageBody);
                imgFiles.add(bodyList);
            }
        }

        // The JSON body is built on every call, but it is only sent when no image part was
        // created.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // When imgFiles is non-empty, the form-field overload is chosen and the json argument is
        // not sent. When it is empty, only the JSON body is sent and newsId, title, content, q and
        // checkState are not forwarded.
        toSubscribe(imgFiles.size() > 0 ? netApi.postZygwAddHouseNews(newsId, title, content, q, checkState, imgFiles) : netApi.postZygwAddHouseNews(body), subscriber);
    }

    /**
     * Same JSON-body pattern. The house data must already be serialized by the caller.
     */
    public void upLoadHouseData(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.upLoadHouseData(body), subscriber);
    }

    /**
     * Same JSON-body pattern. Success or failure is reported only through the raw Response passed
     * to the subscriber.
     */
    public void postAnswer(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postAnswer(body), subscriber);
    }

    public void postQuestion(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postQuestion(body), subscriber);
    }

    /**
     * Same JSON-body pattern, used for a single ad click. postListAdClick below is its list
     * counterpart, with its own NetApi method.
     */
    public void postAdClick(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postAdClick(body), subscriber);
    }

    public void postListAdClick(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postListAdClick(body), subscriber);
    }

    public void delHouseZygwNews(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.delHouseZygwNews(body), subscriber);
    }

    /**
     * Same JSON-body pattern as the other posts. Any validation of the feedback content happens
     * before this call.
     */
    public void postFeedback(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postFeedback(body), subscriber);
    }

    public void postDeleteSignUpCustomer(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postDeleteSignUpCustomer(body), subscriber);
    }

    public void postAddVisitData(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postAddVisitData(body), subscriber);
    }

    /**
     * Same JSON-body pattern. The id of the item to delete must be inside the caller's JSON.
     */
    public void postDeletePersonalNews(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postDeletePersonalNews(body), subscriber);
    }


    /**
     * Takes no parameters, so the only per-user input the server receives is the Authorization
     * header added by the interceptor.
     */
    public void getHomeTopNotice(NetSubscriber<Response<TopNoticeData>> subscriber) {
        toSubscribe(netApi.getHomeTopNotice(), subscriber);
    }

    /**
     * The reply payload is mapped to a plain String inside Response.
     */
    public void postCreateImage(NetSubscriber<Response<String>> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postCreateImage(body), subscriber);
    }

    public void postAddComment(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postAddComment(body), subscriber);
    }

    /**
     * The result is VersionData itself, not wrapped in Response, so the subscriber receives the
     * top-level JSON mapped straight onto that model.
     */
    public void getAppVersion(NetSubscriber<VersionData> subscriber) {
        toSubscribe(netApi.getAppVersion(), subscriber);
    }

    public void getYunSiteUrl(NetSubscriber<Response> subscriber) {
        toSubscribe(netApi.getYunSiteUrl(), subscriber);
    }

    /**
     * Takes no arguments. Which user is checked comes only from the token in the Authorization
     * header.
     */
    public void getIMUserIdenState(NetSubscriber<Response<LoginAuProgressData>> subscriber) {
        toSubscribe(netApi.getIMUserIdenState(), subscriber);
    }

    public void getIntegralSearchCriteria(NetSubscriber<Response<IntegralSearchCriteriaData>> subscriber, int websiteId) {
        toSubscribe(netApi.getIntegralSearchCriteria(websiteId), subscriber);
    }

    public void getMyIntegralCount(NetSubscriber<Response<MyIntegralCountData>> subscriber) {
        toSubscribe(netApi.getMyIntegralCount(), subscriber);
    }

    /**
     * The reply is mapped to ExchangeSuccessData, so the subscriber receives the exchange result
     * together with the wrapper.
     */
    public void postExchangeGift(NetSubscriber<Response<ExchangeSuccessData>> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postExchangeGift(body), subscriber);
    }

    public void getIntegralGiftDetail(NetSubscriber<Response<IntegralGiftDetailData>> subscriber, int goodId) {
        toSubscribe(netApi.getIntegralGiftDetail(goodId), subscriber);
    }

    /**
     * Paging values are forwarded unchanged. Whether pageIndex starts at 0 or 1 is set by the
     * server, not here.
     */
    public void getIntegralMyGift(NetSubscriber<Response<MyGiftsData>> subscriber, int pageIndex, int pageSize) {
        toSubscribe(netApi.getIntegralMyGift(pageIndex, pageSize), subscriber);
    }

    public void getIntegralRecord(NetSubscriber<Response<IntegralRecordData>> subscriber, int pageIndex, int pageSize, String dateIntervalId) {
        toSubscribe(netApi.getIntegralRecord(pageIndex, pageSize, dateIntervalId), subscriber);
    }

    /**
     * All six filter and paging arguments are forwarded in the same order to NetApi.
     */
    public void getIntegralAllGift(NetSubscriber<Response<AllPageGiftData>> subscriber, int pageIndex, int pageSize, String categoryId, String key,
                                   int zoneIndex, String sort) {
        toSubscribe(netApi.getIntegralAllGift(pageIndex, pageSize, categoryId, key, zoneIndex, sort), subscriber);
    }

    /**
     * Has no request body or parameters, so the request is identified only by the token header.
     */
    public void postApplyDelay(NetSubscriber<Response> subscriber) {
        toSubscribe(netApi.postApplyDelay(), subscriber);
    }

    public void getCode(NetSubscriber<Response> subscriber, String keyWords) {
        toSubscribe(netApi.getCode(keyWords), subscriber);
    }

    public void getCodeForDes(NetSubscriber<Response> subscriber, String keyWords) {
        toSubscribe(netApi.getCodeForDes(keyWords), subscriber);
    }

    /**
     * The payload is a list, mapped element by element onto HouseInfoOfAuBean.
     */
    public void getHouseListOfAu(NetSubscriber<Response<List<HouseInfoOfAuBean>>> subscriber, String houseId) {
        toSubscribe(netApi.getHouseListOfAu(houseId), subscriber);
    }

    public void getMinHuXingData(NetSubscriber<Response<MinHuXingData>> subscriber, String houseId, String keyword) {
        toSubscribe(netApi.getMinHuXingData(houseId, keyword), subscriber);
    }

    public void getIntegralMall(NetSubscriber<Response<IntegralMallData>> subscriber, int websiteId) {
        toSubscribe(netApi.getIntegralMall(websiteId), subscriber);
    }

    /**
     * Returns RushAnswerListData without a Response wrapper, like getBinHouse, getAutoReplyList,
     * getAutoReplyGreetings and getContactHistory.
     */
    public void getRushAnswerList(NetSubscriber<RushAnswerListData> subscriber, String houseKey, int pageIndex, int pageSize) {
        toSubscribe(netApi.getRushAnswerList(houseKey, pageIndex, pageSize), subscriber);
    }

    public void getBinHouse(NetSubscriber<BinHouseData> subscriber, String phone, int pageIndex, int pageSize) {
        toSubscribe(netApi.getBinHouse(phone, pageIndex, pageSize), subscriber);
    }

    public void postUnbindHouse(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postUnbindHouse(body), subscriber);
    }

    public void updateBindHouseSort(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.updateBindHouseSort(body), subscriber);
    }

    /**
     * The unwrapped AutoReplyListData is handed straight to the subscriber, with paging by
     * pageIndex and pageSize for one house.
     */
    public void getAutoReplyList(NetSubscriber<AutoReplyListData> subscriber, String houseId, int pageIndex, int pageSize) {
        toSubscribe(netApi.getAutoReplyList(houseId, pageIndex, pageSize), subscriber);
    }

    public void getAutoReplyGreetings(NetSubscriber<AutoReplyGreetingsData> subscriber, String houseKey) {
        toSubscribe(netApi.getAutoReplyGreetings(houseKey), subscriber);
    }

    /**
     * All five filter values are forwarded to NetApi unchanged and in the same order.
     */
    public void getHouseCard(NetSubscriber<Response<HouseCardData>> subscriber, int auType, int isClearHouse, int num, int websiteId, String q) {
        toSubscribe(netApi.getHouseCard(auType, isClearHouse, num, websiteId, q), subscriber);
    }

    /**
     * Forwards to NetApi.getSearchMyBindHouse, whose name differs from this method's, with the
     * same three arguments in the same order.
     */
    public void getSearchBindHouse(NetSubscriber<Response<BindHouseSearchData>> subscriber, int pageIndex, int pageSize, String keyword) {
        toSubscribe(netApi.getSearchMyBindHouse(pageIndex, pageSize, keyword), subscriber);
    }

    public void postChangeBindHouse(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postChangeBindHouse(body), subscriber);
    }

    public void postAddNewHouse(NetSubscriber<Response> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postAddNewHouse(body), subscriber);
    }

    public void getSearchListData(NetSubscriber<Response<UploadHouseSelectData>> subscriber, int pageIndex, int pageSize, String houseName) {
        toSubscribe(netApi.getSearchListData(pageIndex, pageSize, houseName), subscriber);
    }

    /**
     * The HouseModelCountListData variant. getHouseModelCountList below takes the same arguments
     * but maps to HouseModelCountBean through a different NetApi method.
     */
    public void getHxHouseModelCountList(NetSubscriber<Response<List<HouseModelCountListData>>> subscriber, int type, String houseId) {
        toSubscribe(netApi.getHxHouseModelCountList(type, houseId), subscriber);
    }

    public void getHouseModelCountList(NetSubscriber<Response<List<HouseModelCountBean>>> subscriber, int type, String houseId) {
        toSubscribe(netApi.getHouseModelCountList(type, houseId), subscriber);
    }

    /**
     * All eight filter and paging arguments are forwarded in the order they are declared.
     */
    public void getTypeHouseModelList(NetSubscriber<Response<HxTypeHouseModelListData>> subscriber, int houseId, int type, int room,
                                      int hasPic, int isHot, String key, int pageIndex, int pageSize) {
        toSubscribe(netApi.getTypeHouseModelList(houseId, type, room, hasPic, isHot, key, pageIndex, pageSize), subscriber);
    }

    public void getHouseModel(NetSubscriber<Response<HouseModelData>> subscriber, int houseId, int type, int room, String key, int pageIndex,
                              int pageSize) {
        toSubscribe(netApi.getHouseModel(houseId, type, room, key, pageIndex, pageSize), subscriber);
    }

    /**
     * The date strings are passed as given, with no parsing or range check, so the caller must
     * supply them in the format the server expects.
     */
    public void getContactHistory(NetSubscriber<ContactHistoryData> subscriber, String startDate, String endDate, String houseId, int pageIndex,
                                  int pageSize) {
        toSubscribe(netApi.getContactHistory(startDate, endDate, houseId, pageIndex, pageSize), subscriber);
    }

    /**
     * The fourth NetApi argument is always sent as an empty string, so callers of this method
     * cannot set it. getHouseActivityCard below does the same.
     */
    public void getHouseRedCard(NetSubscriber<Response<HouseRedCardData>> subscriber, int pageIndex, int pageSize, int houseId) {
        toSubscribe(netApi.getHouseRedCard(pageIndex, pageSize, houseId, ""), subscriber);
    }

    public void getHouseActivityCard(NetSubscriber<Response<HouseActivityCardData>> subscriber, int pageIndex, int pageSize, int houseId) {
        toSubscribe(netApi.getHouseActivityCard(pageIndex, pageSize, houseId, ""), subscriber);
    }


    public void getPersonalCard(NetSubscriber<Response<PersonalCardData>> subscriber) {
        toSubscribe(netApi.getPersonalCard(), subscriber);
    }

    public void getBindHouses(NetSubscriber<Response<BindHouseData>> subscriber, int pageIndex, int pageSize, String title) {
        toSubscribe(netApi.getBindHouses(pageIndex, pageSize, title), subscriber);
    }

    public void getBusinessCardData(NetSubscriber<Response<BusinessCardData>> subscriber, int pageIndex, int pageSize) {
        toSubscribe(netApi.getBusinessCardData(pageIndex, pageSize), subscriber);
    }

    public void getZygwUploadHouseNews(NetSubscriber<Response<UploadHouseHistoryData>> subscriber, int pageIndex, int pageSize) {
        toSubscribe(netApi.getZygwUploadHouseNews(pageIndex, pageSize), subscriber);
    }

    public void getZygwNewsImgTypeList(NetSubscriber<Response<HouseImageTypeData>> subscriber) {
        toSubscribe(netApi.getZygwNewsImgTypeList(), subscriber);
    }

    public void getMinLouDongData(NetSubscriber<Response<MinLouDongData>> subscriber, String houseId, String keyword) {
        toSubscribe(netApi.getMinLouDongData(houseId, keyword), subscriber);
    }

    /**
     * subjectId is forwarded unchanged, together with the paging values.
     */
    public void getPersonalNews(NetSubscriber<Response<PersonalNewsData>> subscriber, int pageIndex, int pageSize, int subjectId) {
        toSubscribe(netApi.getPersonalNews(pageIndex, pageSize, subjectId), subscriber);
    }

    public void getPersonalAnnouncementUpdate(NetSubscriber<Response> subscriber, String keyword) {
        toSubscribe(netApi.getPersonalAnnouncementUpdate(keyword), subscriber);
    }

    /**
     * Only websiteId comes from the caller. The other three NetApi arguments are fixed at 0, 1 and
     * 1 on every call.
     */
    public void getPersonalNewsClass(NetSubscriber<Response<List<PersonalNewsClassBean>>> subscriber, int websiteId) {
        toSubscribe(netApi.getPersonalNewsClass(0, websiteId, 1, 1), subscriber);
    }

    public void getPersonalNewsTag(NetSubscriber<Response<List<PersonalNewsTagBean>>> subscriber) {
        toSubscribe(netApi.getPersonalNewsTag(), subscriber);
    }

    public void getFindTopNum(NetSubscriber<Response<FindTopNumData>> subscriber) {
        toSubscribe(netApi.getFindTopNum(), subscriber);
    }

    public void getCreatePost(NetSubscriber<Response<CreatePosterData>> subscriber, int pageIndex, int pageSize) {
        toSubscribe(netApi.getCreatePost(pageIndex, pageSize), subscriber);
    }

    public void getWebsiteListData(NetSubscriber<Response<List<WebsiteListBean>>> subscriber) {
        toSubscribe(netApi.getWebsiteListData(), subscriber);
    }

    public void getIntegralAndRedOrder(NetSubscriber<Response<IntegralAndRedOrderData>> subscriber) {
        toSubscribe(netApi.getIntegralAndRedOrder(), subscriber);
    }

    /**
     * The seven filters, six ints and the house id, are forwarded unchanged and in the same order.
     */
    public void getSignUpCustomer(NetSubscriber<Response<SignUpCustomerData>> subscriber, int updateDate, int phoneOrName, int days, int customerBeginTime, int customerEndTime, int needAu, String houseId) {
        toSubscribe(netApi.getSignUpCustomer(updateDate, phoneOrName, days, customerBeginTime, customerEndTime, needAu, houseId), subscriber);
    }

    public void getFindFmPageData(NetSubscriber<Response<FindFmData>> subscriber, int pageIndex) {
        toSubscribe(netApi.getFindFmPageData(pageIndex), subscriber);
    }

    public void getHlwQuestionType(NetSubscriber<Response<List<HlwTypeBean>>> subscriber, int websiteId, int type) {
        toSubscribe(netApi.getHlwQuestionType(websiteId, type), subscriber);
    }

    /**
     * The integral range is passed as two separate bounds, start and end, and no check here
     * ensures start is not above end.
     */
    public void getHlwQuestionList(NetSubscriber<Response<HlwListData>> subscriber, String houseName, int maxIntegralStart, int maxIntegralEnd, int stateName, int type, int pageIndex, int pageSize) {
        toSubscribe(netApi.getHlwQuestionList(houseName, maxIntegralStart, maxIntegralEnd, stateName, type, pageIndex, pageSize), subscriber);
    }

    public void getHlwQuestionDetail(NetSubscriber<Response<HlwDetailData>> subscriber, int activityId, int pageIndex, int pageSize) {
        toSubscribe(netApi.getHlwQuestionDetail(activityId, pageIndex, pageSize), subscriber);
    }

    /**
     * The payload type is the nested AnswerListDTOBean of HlwDetailData, so answers are parsed
     * with the same model used by the detail call.
     */
    public void getHlwAllAnswer(NetSubscriber<Response<HlwDetailData.AnswerListDTOBean>> subscriber, int pageIndex, int pageSize, int activityId) {
        toSubscribe(netApi.getHlwAllAnswer(pageIndex, pageSize, activityId), subscriber);
    }

    /**
     * Reorders the arguments for NetApi. An empty string goes first and 0 goes third, both fixed.
     * For example, pageIndex 2, key "k", pageSize 10 and type 1 become ("", 2, 0, "k", 10, 1).
     * getMyAnswerList below follows the same layout.
     */
    public void getMyQuestionList(NetSubscriber<Response<MyQuestionListData>> subscriber, int pageIndex, String key, int pageSize, int type) {
        toSubscribe(netApi.getMyQuestionList("", pageIndex, 0, key, pageSize, type), subscriber);
    }

    public void getMyAnswerList(NetSubscriber<Response<MyAnswerListData>> subscriber, int pageIndex, String key, int pageSize, int type) {
        toSubscribe(netApi.getMyAnswerList("", pageIndex, 0, key, pageSize, type), subscriber);
    }

    public void getCityPtData(NetSubscriber<Response<PtByCityData>> subscriber, int cityId) {
        toSubscribe(netApi.getCityPtData(cityId), subscriber);
    }

    public void getNewsType(NetSubscriber<Response<NewsTypeData>> subscriber) {
        toSubscribe(netApi.getNewsType(), subscriber);
    }

    /**
     * All seven filters, including both keyword and name, are forwarded in declaration order.
     */
    public void getNewsList(NetSubscriber<Response<NewsListData>> subscriber, int categoryId, int houseId, int websiteId, int period, int sortType, String keyword, String name) {
        toSubscribe(netApi.getNewsList(categoryId, houseId, websiteId, period, sortType, keyword, name), subscriber);
    }

    public void getAd(NetSubscriber<Response<List<AdBean>>> subscriber, int district, String houseId) {
        toSubscribe(netApi.getAd(district, houseId), subscriber);
    }

    public void getIsBindWeChat(NetSubscriber<Response> subscriber) {
        toSubscribe(netApi.getIsBindWeChat(), subscriber);
    }

    public void getBindWxChatCodeImage(NetSubscriber<Response<BindWxChatCodeImageData>> subscriber) {
        toSubscribe(netApi.getBindWxChatCodeImage(), subscriber);
    }

    public void getMapFindHouseOption(NetSubscriber<Response<MapFindHouseOptionData>> subscriber, int websiteId) {
        toSubscribe(netApi.getMapFindHouseOption(websiteId), subscriber);
    }

    /**
     * The bounding box is passed as max latitude, max longitude, min latitude, min longitude. The
     * site id is read from the static ZPApplication.websiteId at call time, not taken from a
     * parameter, so it must be set before this is called.
     */
    public void getMapFindHouseData(NetSubscriber<Response<List<MapFindHouseBean>>> subscriber,
                                    double maxLat, double maxLong, double minLat, double minLong, String qyName, String areaName, String blockName,
                                    String price, String properties, int clickNum) {
        toSubscribe(netApi.getMapFindHouseData(maxLat, maxLong, minLat, minLong, qyName, areaName, blockName, price, properties, ZPApplication.websiteId),
                subscriber);
    }

    public void getWebsiteLatLng(NetSubscriber<Response<WebsiteLatLngData>> subscriber, int websiteId) {
        toSubscribe(netApi.getWebsiteLatLng(websiteId), subscriber);
    }

    public void getSearchHouseList(NetSubscriber<Response<MapSearchNewHouseListData>> subscriber, int index, int pageSize, String name) {
        toSubscribe(netApi.getSearchHouseList(index, pageSize, name), subscriber);
    }

    /**
     * Arguments go to NetApi.getMyAutoReplySet in the same order, with page first.
     */
    public void getMyAutoReplySet(NetSubscriber<Response<AddFragmentData>> subscriber, int page, int pageSize, String houseId, String keyWords) {
        toSubscribe(netApi.getMyAutoReplySet(page, pageSize, houseId, keyWords), subscriber);
    }

    public void getReplyAllHouseScreen(NetSubscriber<Response<List<AddAutoReplyData>>> subscriber) {
        toSubscribe(netApi.getReplyAllHouseScreen(), subscriber);
    }

    /**
     * Forwards to NetApi.getCustomerSignCardData, whose name differs from this method's, with the
     * same arguments.
     */
    public void getCustomerSignData(NetSubscriber<Response<CustomerSignCardDetailData>> subscriber, int customerId, int page, int pageSize) {
        toSubscribe(netApi.getCustomerSignCardData(customerId, page, pageSize), subscriber);
    }

    public void getMyLevelPageData(NetSubscriber<Response<MyLevelPageData>> subscriber) {
        toSubscribe(netApi.getMyLevelPageData(), subscriber);
    }

    /**
     * Forwards to NetApi.getLevelLogList, with the paging values first and the site id last.
     */
    public void getLevelDynamicList(NetSubscriber<Response<PersonalLevelDynamicData>> subscriber, int pageIndex, int pageSize, int websiteId) {
        toSubscribe(netApi.getLevelLogList(pageIndex, pageSize, websiteId), subscriber);
    }

    public void getTaskCenterData(NetSubscriber<Response<TaskCenterData>> subscriber, int websiteId) {
        toSubscribe(netApi.getTaskCenterData(websiteId), subscriber);
    }

    /**
     * Same JSON-body pattern. The reply payload is mapped to a String, as in postAllReplySetChange
     * below.
     */
    public void postSingleReplySetChange(NetSubscriber<Response<String>> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postSingleReplySetChange(body), subscriber);
    }

    /**
     * The all-houses counterpart of postSingleReplySetChange. The scope of the change is set by
     * its own NetApi endpoint, not by anything in this method.
     */
    public void postAllReplySetChange(NetSubscriber<Response<String>> subscriber, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        toSubscribe(netApi.postAllReplySetChange(body), subscriber);
    }
}
