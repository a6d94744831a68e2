/*
 * Receives level log data, typed as personal level dynamic data, in a response, or an error
 * message.
 */
package pelvevio.zpchat.network.view.mine;

import pelvevio.zpchat.model.mine.PersonalLevelDynamicData;
import pelvevio.zpchat.network.Response;

public interface LevelLogListView {

    void getLevelLogListSuccess(Response<PersonalLevelDynamicData> response);

    void getLevelLogListError(String msg);

}
