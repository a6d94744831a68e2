/*
 * Receives an IsBindWeChat check's outcome: a raw Response, or an error string.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.network.Response;

public interface MyselfView {
	void getIsBindWeChatSuccess(Response response);

	void getIsBindWeChatError(String error);
}
