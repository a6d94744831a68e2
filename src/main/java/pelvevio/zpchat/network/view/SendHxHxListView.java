/*
 * Callbacks for two loads: a list of HouseModelCountBean items and a single HouseModelData. Each
 * success gets a typed Response and each error gets a message string.
 */
package pelvevio.zpchat.network.view;

import java.util.List;

import pelvevio.zpchat.model.HouseModelCountBean;
import pelvevio.zpchat.model.HouseModelData;
import pelvevio.zpchat.network.Response;

public interface SendHxHxListView {
	void getHouseModelCountListSuccess(Response<List<HouseModelCountBean>> response);

	void getHouseModelCountListError(String error);

	void getHouseModelSuccess(Response<HouseModelData> response);

	void getHouseModelError(String error);
}
