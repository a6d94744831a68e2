/*
 * Loads data for the chat screen: message history between two users, plus two kinds of house
 * cards, red-packet cards and project activity cards. Each kind is fetched by its own method,
 * which hands a one-off subscriber to the shared network manager. All three report a transport
 * failure with the same fixed text and a server refusal with the reply's result text. The
 * ChatMessage given to the history request is not used to build the request; it is only handed
 * back to the view together with the history on success.
 */
package pelvevio.zpchat.network.presenter.chat;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.ChatMessage;
import pelvevio.zpchat.model.chat.ContactHistoryData;
import pelvevio.zpchat.model.chat.HouseActivityCardData;
import pelvevio.zpchat.model.chat.HouseRedCardData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.ChatActivityHomeView;

/**
 * ChatActivity 页面
 */

public class ChatActivityHomePresenter {
    private ChatActivityHomeView mView;

    public ChatActivityHomePresenter(ChatActivityHomeView mView) {
        this.mView = mView;
    }

    /**
     * 获取ChatActivity 数据
     */
    public void getContactHistory(String fromId, String toId, String contentType, int startIndex, int maxResult, ChatMessage message) {
        // ContactHistoryData is checked directly for isSuccess and getResult, so this reply is not
        // wrapped in a Response envelope like the card replies. The message argument is captured
        // by the anonymous subscriber and only used on success.
        NetSubscriber subscriber = new NetSubscriber<ContactHistoryData>() {
            @Override
            public void onError(Throwable e) {
                mView.getContactHistoryError("网络错误");
            }

            @Override
            public void onNext(ContactHistoryData data) {
                if (data.isSuccess()) {
                    mView.getContactHistorySuccess(data, message);
                } else {
                    mView.getContactHistoryError(data.getResult());
                }
            }
        };

        ZPApplication.getInstance().netWorkManager.getContactHistory(subscriber, fromId, toId, contentType, startIndex, maxResult);
    }

    /**
     * 获取红包卡片数据
     */
    public void getRedCardData(int category, int limit, int offset) {
        // category, limit and offset go to the manager as given; this method does no paging or
        // checking of its own.
        NetSubscriber subscriber = new NetSubscriber<Response<HouseRedCardData>>() {
            @Override
            public void onError(Throwable e) {
                mView.getRedCardDataError("网络错误");
            }

            @Override
            public void onNext(Response<HouseRedCardData> response) {
                if (response.isSuccess()) {
                    mView.getRedCardDataSuccess(response);
                } else {
                    mView.getRedCardDataError(response.getResult());
                }
            }
        };

        ZPApplication.getInstance().netWorkManager.getHouseRedCard(subscriber, category, limit, offset);
    }

    /**
     * 获取楼盘活动卡片数据
     */
    public void getHouseActivityCard(int category, int limit, int offset) {
        NetSubscriber subscriber = new NetSubscriber<Response<HouseActivityCardData>>() {
            @Override
            public void onError(Throwable e) {
                mView.getHouseActivityCardError("网络错误");
            }

            @Override
            public void onNext(Response<HouseActivityCardData> response) {
                if (response.isSuccess()) {
                    mView.getHouseActivityCardSuccess(response);
                } else {
                    mView.getHouseActivityCardError(response.getResult());
                }
            }
        };

        ZPApplication.getInstance().netWorkManager.getHouseActivityCard(subscriber, category, limit, offset);
    }

}
