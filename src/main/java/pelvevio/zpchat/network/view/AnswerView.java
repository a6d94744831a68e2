/*
 * Receives a rush answer list request's outcome: RushAnswerListData, or an error string.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.model.RushAnswerListData;

public interface AnswerView {
	
	void getRushAnswerListSuccess(RushAnswerListData response);
	
	void getRushAnswerListError(String error);

}
