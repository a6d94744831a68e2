/*
 * Declares the app's HTTP endpoints as a Retrofit service, along with base addresses those
 * endpoints can be resolved against. Retrofit turns the interface into a client. Each call builds
 * one request from the method's annotations and arguments, and returns an RxJava Observable that
 * sends nothing until subscribed and then emits the decoded reply once. Methods share no state,
 * and the interface imposes no call order. Replies are decoded into the model classes or the
 * same-package Response wrapper, so the Retrofit instance needs a converter that can build those
 * types. A few paths appear twice: the house-news path accepts either a JSON body or a multipart
 * form, and the model-count path is declared with two different list element types, so one reply
 * can be read into either shape.
 */
package pelvevio.zpchat.network;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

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
import pelvevio.zpchat.model.map.MapFindHouseAreaZpbBean;
import pelvevio.zpchat.model.map.MapFindHouseBean;
import pelvevio.zpchat.model.map.MapFindHouseCommunityZpbData;
import pelvevio.zpchat.model.map.MapFindHouseListZpbData;
import pelvevio.zpchat.model.map.MapFindHouseOptionData;
import pelvevio.zpchat.model.map.MapFindHouseOptionZpbBean;
import pelvevio.zpchat.model.map.MapFindHouseTypeZpbBean;
import pelvevio.zpchat.model.map.MapSearchNewHouseListData;
import pelvevio.zpchat.model.map.SearchHouseListZpbBean;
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
import pelvevio.zpchat.model.upload_house.PostImgsRespData;
import pelvevio.zpchat.model.upload_house.UploadHouseHistoryData;
import pelvevio.zpchat.model.upload_house.UploadHouseSelectData;
import pelvevio.zpchat.model.upload_house.UploadHxData;

public interface NetApi {

    /**
     * Interface fields are implicitly public static final, and a String constant like this is
     * inlined into every class that reads it, so changing the value means recompiling those
     * callers too. The value is a private-network address with an explicit port and a trailing
     * slash, which Retrofit's baseUrl needs before relative paths can be appended.
     */
    String HOST_TEST_CAO ="http://192.168.1.26:19720/";
    /**
     * A second private-network base with its own port, also ending in a slash. Passing it to the
     * Retrofit builder in place of HOST points every relative path in this interface at that
     * machine, and no method declaration has to change.
     */
    String HOST_TEST_DENG ="http://192.168.1.34:8007/";
    /**
     * Main API base. Used as the Retrofit base URL, it turns a method path such as
     * api/Login/IMLoginNew into this host's root followed by that path. It ends in a slash, so
     * nothing is cut off: without it, Retrofit rejects the base URL.
     */
    String HOST ="http://api.portal.example/";
    /**
     * Another base that ends in a slash, kept apart from HOST. Relative paths appended to it
     * follow the same rule as the API host: no leading slash, or the base path is replaced.
     */
    String HOST_H5 ="http://m.portal.example/";
    /**
     * A separate base address with a trailing slash. A Retrofit instance built on it would resolve
     * the same relative method paths against this host instead of HOST, so which host serves a
     * call depends on the instance the caller picks, not on the method.
     */
    String HOST_ZPB ="http://mapapi.listing.example/";

    /**
     * Base for image addresses, ending in a slash like the other hosts. A relative file path
     * without a leading slash can be appended to it directly.
     */
    String HOST_IMG ="http://image.portal.example/";
    /**
     * Unlike the host constants, this path begins with a slash. Joining it to a slash-terminated
     * host by plain string concatenation yields two slashes after the host. Resolving it as a URL
     * against a base instead replaces whatever path that base already had.
     */
    String H5_JF_GZ ="/Gifts/Rules";//积分规则

    //总验证码
    @GET("api/Code/AppGetCode")
    Observable<Response> getCode(@Query("Phone") String phone);

    //总注册接口 【案场答复】
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/Login/ZplRegisterData")
    Observable<Response> register(@Body RequestBody route);

    //总登录接口 【案场答复】
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/Login/IMLoginNew")
    Observable<Response<LoginData>> login(@Body RequestBody route);

    //自动登录接口 【案场答复】
    @POST("api/Login/LoginByAccessToken")
    Observable<Response<LoginData>> loginByAccessToken(@Body RequestBody route);

    //获取授权可选楼盘列表
    @GET("api/Login/GetZplHouseList")
    Observable<Response<List<HouseInfoOfAuBean>>> getHouseListOfAu(@Query("kw") String kw);

    //获取版本信息
    @GET("api/app/GetImAppVersion")
    Observable<VersionData> getAppVersion();

    //获取我绑定的楼盘
    @GET("api/im/GetZygwBinHouses")
    Observable<BinHouseData> getBinHouse(@Query("id") String id, @Query("index") int index, @Query("size") int size);

    //获取抢答问题
    @GET("api/im/GetRushAnswerList")
    Observable<RushAnswerListData> getRushAnswerList(@Query("id") String id, @Query("index") int index, @Query("size") int size);

    //获取离线已设置的自动回复列表
    @GET("api/im/GetOffLineAutoReplyList")
    Observable<AutoReplyListData> getAutoReplyList(@Query("id") String id, @Query("index") int index, @Query("size") int size);

    //获取绑定的楼盘列表
    @GET("api/ZYGW/BusinessCard/GetBindHouses")
    Observable<Response<BindHouseData>> getBindHouses(@Query("index") int index, @Query("size") int size, @Query("kw") String kw);

    //获取离线自动回复问候语
    @GET("api/im/GetAutoReplyGreetings")
    Observable<AutoReplyGreetingsData> getAutoReplyGreetings(@Query("id") String id);

    //获取名片列表
    @GET("api/im/GetHouseCards")
    Observable<Response<HouseCardData>> getHouseCard(@Query("pageindex")int pageindex, @Query("pagesize")int pagesize,
                                                     @Query("webid")int webid, @Query("usertype")int usertype,
                                                     @Query("kw")String kw);

    //获取楼盘活动卡片列表
    @GET("api/im/GetHouseActivityCards")
    Observable<Response<HouseActivityCardData>> getHouseActivityCard(@Query("pageindex")int pageindex,
                                                                     @Query("pagesize")int pagesize,
                                                                     @Query("webid")int webid,
                                                                     @Query("kw")String kw);

    //获取楼盘红包卡片列表
    @GET("api/im/GetHouseRedCards")
    Observable<Response<HouseRedCardData>> getHouseRedCard(@Query("pageindex")int pageindex,
                                                           @Query("pagesize")int pagesize,
                                                           @Query("webid")int webid,
                                                           @Query("kw")String kw);

    //获取户型列表
    @GET("api/im/GetHouseModels")
    Observable<Response<HouseModelData>> getHouseModel(@Query("pageindex")int pageindex, @Query("pagesize")int pagesize,
                                                       @Query("houseid")int houseid, @Query("housetype")String housetype,
                                                       @Query("modeltypeid")int modeltypeid, @Query("soldout")int soldout);


    //获取置业顾问名片详情
    @GET("api/ZYGW/BusinessCard/getPersonalInfo")
    Observable<Response<BusinessCardData>> getBusinessCardData(@Query("PersonalID") int PersonalID,@Query("PassID") int PassID);

    //根据楼盘id 解除置业顾问绑定楼盘
    @POST("api/imapp/ImdelBindHouse")
    Observable<Response> postUnbindHouse(@Body RequestBody route);

    //根据楼盘id 添加置业顾问绑定楼盘
    @POST("api/imapp/ImBindHouse")
    Observable<Response> postAddNewHouse(@Body RequestBody route);

    //更改绑定楼盘权重
    @POST("api/imapp/ImUpdateBindHouseSort")
    Observable<Response> updateBindHouseSort(@Body RequestBody route);

    //搜索可绑定的楼盘
    @GET("api/imapp/getImSelectBindHouseList")
    Observable<Response<BindHouseSearchData>> getSearchMyBindHouse(@Query("pageindex")int pageindex,
                                                                   @Query("pagesize")int pagesize,
                                                                   @Query("kw")String kw);

    //获取账号绑定状态
    @GET("api/imapp/getIMUserIdenState")
    Observable<Response<LoginAuProgressData>> getIMUserIdenState();

    //获取当前置业顾问绑定楼盘列表
    @GET("api/imapp/getHouseNewsBelongHouseList")
    Observable<Response<UploadHouseSelectData>> getSearchListData(@Query("pageindex")int pageindex,
                                                                  @Query("pagesize")int pagesize,
                                                                  @Query("kw")String kw);

    //获取楼盘资讯类型数据
    @GET("api/imapp/getZygwNewsImgTypeList")
    Observable<Response<HouseImageTypeData>> getZygwNewsImgTypeList();

    //添加楼盘资讯
    @POST("api/imapp/ZygwAddHouseNews")
    Observable<Response> postZygwAddHouseNews(@Body RequestBody route);

    //添加楼盘资讯
    @Multipart
    @POST("api/imapp/ZygwAddHouseNews")
    Observable<Response> postZygwAddHouseNews(@Part("HouseId") int HouseId,
                                              @Part("HouseType") String HouseType,
                                              @Part("News") String News,
                                              @Part("OpenTime") String OpenTime,
                                              @Part("DeliveryTime") String DeliveryTime,
                                              @Part() List<MultipartBody.Part> Pictures);

    //获取楼盘资讯操作记录
    @GET("api/imapp/getHouseZygwNewsRecord")
    Observable<Response<UploadHouseHistoryData>> getZygwUploadHouseNews(@Query("pageindex")int pageindex,
                                                                        @Query("pagesize")int pagesize);

    //删除楼盘资讯
    @POST("api/imapp/delHouseZygwNews")
    Observable<Response> delHouseZygwNews(@Body RequestBody route);

    //确认授权置业顾问图片上传
    @Multipart
    @POST("api/Login/ZygwIdentification")
    Observable<Response> uploadAuFile(@Part() MultipartBody.Part File1,
                                      @Part() MultipartBody.Part File2,
                                      @Part() MultipartBody.Part File3,
                                      @Query("PersonalCardID") String PersonalCardID,
                                      @Query("PersonalNsme") String PersonalNsme,
                                      @Query("HouseId") String HouseId,
                                      @Query("HouseType") String HouseType);

    //上传图片文件
    @Multipart
    @POST("api/UploadFile/PostImgFileToFormData")
    Observable<Response<UploadFileData>> uploadFile(@Part() List<MultipartBody.Part> File);

    //上传户型图片
    @Multipart
    @POST("api/imapp/upLoadZygwHuXin")
    Observable<Response<UploadHxData>> upLoadZygwHuXin(@Part() MultipartBody.Part File, @PartMap Map<String, RequestBody> mapParams);

    //上传楼盘
    @POST("api/imapp/UpLoadHouseData")
    Observable<Response> upLoadHouseData(@Body RequestBody route);

    //上传楼盘资讯图片
    @Multipart
    @POST("api/imapp/upLoadZygwNewsImg")
    Observable<Response<List<PostImgsRespData>>> postZygwNewsImg(@Part() MultipartBody.Part File, @PartMap Map<String, RequestBody> mapParams);

    //点击登录获取图片验证码【案场答复】
    @GET("api/Login/GetAppCodeByEncryptString")
    Observable<Response> getCodeForDes(@Query("EncryptString") String EncryptString);

    //忘记密码 修改密码
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/Login/ChangePasswordForForget")
    Observable<Response> changePwForForget(@Body RequestBody route);

    //修改自动回复方式
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/im/AutoReplySwitchChagne")
    Observable<Response<String>> postAllReplySetChange(@Body RequestBody route);

    //设置自动回复方式
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/im/AutoReplySwitchChange")
    Observable<Response> postKeyTotalSwitch(@Body RequestBody route);

    //设置关键词回复
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/im/AutoReplyUpdate")
    Observable<Response> postAutoReplyKeys(@Body RequestBody route);

    //设置问候语开关
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/im/GreetingsSwitchChange")
    Observable<Response> postGreetingsSwitch(@Body RequestBody route);

    //设置问候语
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/im/AutoReplyGreetingsUpdate")
    Observable<PostBaseData> postAutoReplyGreetings(@Body RequestBody route);

    //设置默认问候语
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/im/SetAutoReplyDefault")
    Observable<Response> postAutoReplyDefault(@Body RequestBody route);

    //设置自动回复单项开关
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/im/AutoReplyEnableChange")
    Observable<Response> postKeyItemSwitch(@Body RequestBody route);

    //获取联系记录
    @GET("api/im/GetContactHistory")
    Observable<ContactHistoryData> getContactHistory(@Query("id") String id, @Query("key") String key,
                                                     @Query("fingerprint") String fingerprint,
                                                     @Query("index") int index, @Query("size") int size);

    //获取个人名片
    @GET("api/im/GetPersonalCard")
    Observable<Response<PersonalCardData>> getPersonalCard();

    //获取绑定微信聊天二维码图片
    @GET("api/im/GetBindWeChatQRCode")
    Observable<Response<BindWxChatCodeImageData>> getBindWxChatCodeImage();

    //检查是否绑定微信
    @GET("api/im/CheckIsBindWeChat")
    Observable<Response> getIsBindWeChat();

    //获取楼盘下的户型数量
    @GET("api/GxhHouseNewHouse/GetHouseModelCountList")
    Observable<Response<List<HouseModelCountListData>>> getHxHouseModelCountList(@Query("objId") int objId,
            @Query("TypeFlag") String TypeFlag);

    //获取楼盘下的户型数量
    @GET("api/GxhHouseNewHouse/GetHouseModelCountList")
    Observable<Response<List<HouseModelCountBean>>> getHouseModelCountList(@Query("objId") int objId,
                                                                              @Query("TypeFlag") String TypeFlag);

    //根据开盘时间获取户型列表
    @GET("api/GxhHouseNewHouse/getTypeHouseModelList")
    Observable<Response<HxTypeHouseModelListData>> getTypeHouseModelList(@Query("pageindex")int pageindex,
                                                                         @Query("pagesize")int pagesize,
                                                                         @Query("objId")int objId,
                                                                         @Query("ModelTypeId")int ModelTypeId,
                                                                         @Query("soldout") int soldout,
                                                                         @Query("TypeFlag") String TypeFlag,
                                                                         @Query("LouDid") int LouDid,
                                                                         @Query("Ismainforce") int Ismainforce);

    //获取我的自动回复设置 更新
    @GET("api/im/GetMyAutoReplySet")
    Observable<Response<AddFragmentData>> getMyAutoReplySet(@Query("PageIndex")int PageIndex,
                                                            @Query("PageSize")int PageSize,
                                                            @Query("HouseID")String HouseID,
                                                            @Query("HouseType")String HouseType);

    //获取所有楼盘筛选条件
    @GET("api/im/GetAutoReplyHouseScreen")
    Observable<Response<List<AddAutoReplyData>>> getReplyAllHouseScreen();

    //修改单条自动回复方式
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/im/MyAutoReplySetChange")
    Observable<Response<String>> postSingleReplySetChange(@Body RequestBody route);

    //删除自动回复
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/im/AutoReplyDelete")
    Observable<Response> postDeleteAutoReply(@Body RequestBody route);

    //发送图片base64
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/UploadFile/PostImgFileToBase64")
    Observable<Response<Base64FileData>> postBase64(@Body RequestBody route);

    //修改绑定楼盘
    @POST("api/imapp/ImChangeBindHouse")
    Observable<Response> postChangeBindHouse(@Body RequestBody route);

    //添加访问数据
    @POST("api/imapp/ZygwAddVisitData")
    Observable<Response> postAddVisitData(@Body RequestBody route);

    //提交意见反馈
    @POST("api/Common/savefeedback")
    Observable<Response> postFeedback(@Body RequestBody route);

    //用户派单延时
    @POST("api/imapp/ApplyDelay")
    Observable<Response> postApplyDelay();

    //获取公告
    @GET("api/IMApp/getImAppTopNotice")
    Observable<Response<TopNoticeData>> getHomeTopNotice();

    //获取行业资讯 类型数字
    @GET("api/wap_News/getNewsType")
    Observable<Response<NewsTypeData>> getNewsType();

    //获取新闻列表
    @GET("api/wap_News/getNewsList")
    Observable<Response<NewsListData>> getNewsList(@Query("PageIndex")int PageIndex,
                                                   @Query("PageSize")int PageSize,
                                                   @Query("WebSiteId")int WebSiteId,
                                                   @Query("TypeId")int TypeId,
                                                   @Query("HouseID")int HouseID,
                                                   @Query("kw")String kw,
                                                   @Query("HouseType")String HouseType);

    //获取广告
    @GET("api/Common/getHomeIndexData")
    Observable<Response<List<AdBean>>> getAd(@Query("webSiteId") int webSiteId, @Query("adNo") String adNo);

    //广告点击
    @POST("api/Common/setAdHit")
    Observable<Response> postAdClick(@Body RequestBody route);

    //推荐楼盘广告位点击
    @POST("api/CommonAd/SetEffect")
    Observable<Response> postListAdClick(@Body RequestBody route);

    //添加楼盘点评
    @POST("api/HouseComment/AddHouseComment")
    Observable<Response> postAddComment(@Body RequestBody route);

    //获取个人动态新闻
    @GET("api/User/UserNews/getUserNews")
    Observable<Response<PersonalNewsData>> getPersonalNews(@Query("PageIndex")int PageIndex,@Query("PageSize")int PageSize,@Query("PassId")int PassId);

    //获取新闻行业大类
    @GET("api/User/UserNews/getUserNewsClass")
    Observable<Response<List<PersonalNewsClassBean> >>  getPersonalNewsClass(@Query("ParentId")int ParentId,
                                                                             @Query("WebSiteId")int WebSiteId,
                                                                             @Query("Depth")int Depth,
                                                                             @Query("IsGetOne")int IsGetOne);

    //获取标签列表
    @GET("api/ZYGW/BusinessCard/getPersonalNewsTag")
    Observable<Response<List<PersonalNewsTagBean>>> getPersonalNewsTag();

    //删除动态新闻
    @POST("api/User/UserNews/DelUserNews")
    Observable<Response> postDeletePersonalNews(@Body RequestBody route);

    //更新置业顾问个人介绍
    @GET("api/ZYGW/BusinessCard/PersionalAnnouncementUpdate")
    Observable<Response> getPersonalAnnouncementUpdate(@Query("announcement")String announcement);

    //编辑动态信息
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/User/UserNews/saveUserNews")
    Observable<Response> postPersonalNews(@Body RequestBody route);

    //我提交的问题
    @GET("api/haolaiwu/GetMyQuestionList")
    Observable<Response<MyQuestionListData>> getMyQuestionList(@Query("kw")String kw,
                                                               @Query("webID")int webID,
                                                               @Query("status")int status,
                                                               @Query("UID")String UID,
                                                               @Query("pageIndex")int pageIndex,
                                                               @Query("pageSize")int pageSize);

    //我提交的回答
    @GET("api/haolaiwu/GetMyAnswerList")
    Observable<Response<MyAnswerListData>> getMyAnswerList(@Query("kw")String kw,
                                                           @Query("webID")int webID,
                                                           @Query("status")int status,
                                                           @Query("UID")String UID,
                                                           @Query("pageIndex")int pageIndex,
                                                           @Query("pageSize")int pageSize);

    //提交回答
    @POST("api/haolaiwu/SetzpAnswer")
    Observable<Response> postAnswer(@Body RequestBody route);

    //添加问题
    @POST("api/haolaiwu/SetzpQuestion")
    Observable<Response> postQuestion(@Body RequestBody route);

    //获取选房最小户型数据
    @GET("api/imapp/getMinHuXinViewModel")
    Observable<Response<MinHuXingData>> getMinHuXingData(@Query("houseId")String houseId,@Query("houseType")String houseType);

    //获取选房最小楼栋数据
    @GET("api/imapp/getMinLouDongViewModel")
    Observable<Response<MinLouDongData>> getMinLouDongData(@Query("houseId")String houseId,@Query("houseType")String houseType);

    //获取好来屋类型
    @GET("api/haolaiwu/GetzpQuestionType")
    Observable<Response<List<HlwTypeBean>>> getHlwQuestionType(@Query("webID")int webID,@Query("depth")int depth);

    //获取好来屋列表
    @GET("api/haolaiwu/GetzpQuestionList")
    Observable<Response<HlwListData>> getHlwQuestionList(@Query("kw")String kw,
                                                         @Query("webID")int webID,
                                                         @Query("typeID")int typeID,
                                                         @Query("depth")int depth,
                                                         @Query("newHouseID")int newHouseID,
                                                         @Query("pageIndex")int pageIndex,
                                                         @Query("pageSize")int pageSize);

    //获取好来屋详情
    @GET("api/haolaiwu/GetzpQuestionDetails")
    Observable<Response<HlwDetailData>> getHlwQuestionDetail(@Query("qid")int qid,
                                                             @Query("webID")int webID,
                                                             @Query("answerPageSize")int answerPageSize);

    //获取好来屋详情 查看全部回答
    @GET("api/haolaiwu/GetAnswerListByQid")
    Observable<Response<HlwDetailData.AnswerListDTOBean>> getHlwAllAnswer(@Query("qid")int qid,
                                                                          @Query("pageIndex")int pageIndex,
                                                                          @Query("pageSize")int pageSize);

    //获取新版本地图找房数据
    @POST("api/map/GetSales")
    Observable<Response<MapFindHouseListZpbData>> getPostMapFindHouseListZpb(@Body RequestBody route);

    //获取新版本地图找房数据 获取小区或楼盘
    @POST("api/map/GetCommunities")
    Observable<Response<MapFindHouseCommunityZpbData>> getPostMapFindHouseCommunityZpb(@Body RequestBody route);

    //获取楼盘名
    @GET("api/map/CommunitySearch")
    Observable<Response<List<SearchHouseListZpbBean>>> getZpbSearchHouseList(@Query("webid")int webid, @Query("type")int type, @Query("kw")String kw);

    //获取热门楼盘
    @GET("api/map/GetHotList")
    Observable<Response<List<SearchHouseListZpbBean>>> getSearchHotHouseListZpb(@Query("webid")int webid, @Query("type")int type);

    //搜索新房楼盘列表
    @GET("api/map/SearchHouse")
    Observable<Response<MapSearchNewHouseListData>> getSearchHouseList(@Query("index")int index,
                                                                       @Query("size")int size,
                                                                       @Query("kw")String kw);

    //获取地图配置
    @GET("api/map/GetSetings")
    Observable<Response<List<MapFindHouseOptionZpbBean>>> getMapFindHouseOptionZpb(@Query("webid") int webid);

    //获取楼盘类型
    @GET("api/map/GetHouseType")
    Observable<Response<List<MapFindHouseTypeZpbBean>>> getHouseTypeZpb();

    //获取行政区域
    @GET("api/map/GetAreas")
    Observable<Response<List<MapFindHouseAreaZpbBean>>> getMapFindHouseAreaZpb(@Query("id") String id, @Query("type") int type, @Query("webid") int webid);

    //获取当前城市价格趋势数据
    @GET("api/HouseHistoryPrice/APPFirstGetGjzsDataByWebId")
    Observable<Response<PtByCityData>> getCityPtData(@Query("WebsiteID") int WebsiteID);

    //获取个人等级页数据
    @GET("api/ZYGW/BusinessCard/getPersonalStarLevelCenter")
    Observable<Response<MyLevelPageData>> getMyLevelPageData();

    //获取个人等级动态
    @GET("api/ZYGW/BusinessCard/getPersonalLevelDynamicByPage")
    Observable<Response<PersonalLevelDynamicData>> getLevelLogList(@Query("PageIndex")int PageIndex,@Query("PageSize")int PageSize,@Query("DynamicType")int DynamicType);

    //获取网站列表 自治版
    @GET("api/wap_WebSite/getListByFirstLetter")
    Observable<Response<List<WebsiteListBean>>> getWebsiteListData();

    //获取地图网站中心点经纬度
    @GET("api/map/GetWebSiteLocate")
    Observable<Response<WebsiteLatLngData>> getWebsiteLatLng(@Query("webid") int webid);

    //获取地图找房范围筛选
    @GET("api/map/GetScreenForMap")
    Observable<Response<MapFindHouseOptionData>> getMapFindHouseOption(@Query("webid") int webid);

    //获取地图找房房源
    @GET("api/map/house_search")
    Observable<Response<List<MapFindHouseBean>>> getMapFindHouseData(@Query("ex") double ex,
                                                                           @Query("ey") double ey,
                                                                           @Query("sx") double sx,
                                                                           @Query("sy") double sy,
                                                                           @Query("kw") String kw,
                                                                           @Query("states") String states,
                                                                           @Query("house_type") String house_type,
                                                                           @Query("price") String price,
                                                                           @Query("area") String area,
                                                                           @Query("webid") int webid);

    //获取发现页数据
    @GET("api/imapp/getImFindViewPageData")
    Observable<Response<FindFmData>> getFindFmPageData(@Query("WebsiteID") int WebsiteID);

    //获取任务中心数据
    @GET("api/imapp/getImTaskCenterData")
    Observable<Response<TaskCenterData>> getTaskCenterData(@Query("WebsiteID") int WebsiteID);

    //获取我的积分数量
    @GET("api/MyCenter/GetMyIntegralCount")
    Observable<Response<MyIntegralCountData>> getMyIntegralCount();

    //获取首页积分商城数据
    @GET("api/MyCenter/GetAppHomeIntegralMall")
    Observable<Response<IntegralMallData>> getIntegralMall(@Query("WebsiteID") int WebsiteID);

    //获取筛选条件
    @GET("api/MyCenter/GetSearchCriteria")
    Observable<Response<IntegralSearchCriteriaData>> getIntegralSearchCriteria(@Query("WebsiteID") int WebsiteID);

    //获取我的积分记录
    @GET("api/MyCenter/GetPageMyIntegral")
    Observable<Response<IntegralRecordData>> getIntegralRecord(@Query("pageindex") int pageindex,
                                                               @Query("pagesize") int pagesize,
                                                               @Query("kw") String kw);

    //获取全部礼品数据
    @GET("api/MyCenter/GetAllPageGift")
    Observable<Response<AllPageGiftData>> getIntegralAllGift(@Query("pageindex") int pageindex,
                                                                             @Query("pagesize") int pagesize,
                                                                             @Query("integral") String integral,
                                                                             @Query("KeyWord") String KeyWord,
                                                                             @Query("TypeId") int TypeId,
                                                                             @Query("OrderBy") String OrderBy);

    //获取礼品详情
    @GET("api/MyCenter/GetAppGiftDetails")
    Observable<Response<IntegralGiftDetailData>> getIntegralGiftDetail(@Query("id") int id);

    //兑换礼品
    @POST("api/MyCenter/ExchangeGift")
    Observable<Response<ExchangeSuccessData>> postExchangeGift(@Body RequestBody route);

    //获取我的礼品
    @GET("api/MyCenter/GetMyGifts")
    Observable<Response<MyGiftsData>> getIntegralMyGift(@Query("pageindex") int pageindex,
                                                                        @Query("pagesize") int pagesize);

    //获取积分领取信息
    @GET("api/MyCenter/GetIntegralAndRedOrder")
    Observable<Response<IntegralAndRedOrderData>> getIntegralAndRedOrder();


    //获取客资卡数据
    @GET("api/imapp/getSignUpFromCardMsgByPage")
    Observable<Response<CustomerSignCardDetailData>> getCustomerSignCardData(@Query("PageIndex") int PageIndex,
                                                                             @Query("PageSize") int PageSize,
                                                                             @Query("SignUpType") int SignUpType);

    //获取报表数据
    @GET("api/ZYGW/BusinessCard/GetCustomerNum")
    Observable<Response<FindTopNumData>> getFindTopNum();

    //获取海报列表
    @GET("api/ZYGW/BusinessCard/getZygwPosterList")
    Observable<Response<CreatePosterData>> getCreatePost(@Query("PersonalID") int PersonalID,@Query("PassID") int PassID);

    //获取置业顾问生成海报的图片
    @POST("api/ZYGW/BusinessCard/CreatePosterImage")
    Observable<Response<String>> postCreateImage(@Body RequestBody route);

    //获取签约报名客户信息
    @GET("api/ZYGW/BusinessCard/getPersonalSignUpData")
    Observable<Response<SignUpCustomerData>> getSignUpCustomer(@Query("PageIndex") int PageIndex,
                                                               @Query("PageSize") int PageSize,
                                                               @Query("PersonalID") int PersonalID,
                                                               @Query("HouseId") int HouseId,
                                                               @Query("GroupID") int GroupID,
                                                               @Query("getType") int getType,
                                                               @Query("kw") String kw);

    //删除我的签约/报名信息
    @POST("api/ZYGW/BusinessCard/PersonalSignUpDataDel")
    Observable<Response> postDeleteSignUpCustomer(@Body RequestBody route);

    //获取H5域名
    @GET("api/ZYGW/BusinessCard/GetYunSiteUrl")
    Observable<Response> getYunSiteUrl();

}
