/*
 * Holds no state; its public no-argument constructor does nothing.
 */
package pelvevio.zpchat.evnt;

public class UpdateFriendEvent {
    public UpdateFriendEvent(){}
}
