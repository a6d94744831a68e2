/*
 * Receives a Pt-by-city request's outcome: a Response carrying PtByCityData, or an error string.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.model.PtByCityData;
import pelvevio.zpchat.network.Response;

public interface CityPtView {
	
	void getPtByCitySuccess(Response<PtByCityData> response);
	
	void getPtByCityError(String error);

}
