/*
 * Receives the outcome of a BindWxChat code image request: a Response carrying
 * BindWxChatCodeImageData, or an error string.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.model.BindWxChatCodeImageData;
import pelvevio.zpchat.network.Response;

public interface WxPushView {
	
	void getBindWxChatCodeImageSuccess(Response<BindWxChatCodeImageData> response);
	
	void getBindWxChatCodeImageError(String error);

}
