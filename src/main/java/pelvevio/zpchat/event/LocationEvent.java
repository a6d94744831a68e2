/*
 * Carries one website title string, null until setWebSiteTitle assigns it.
 */
package pelvevio.zpchat.event;

public class LocationEvent {
    private String webSiteTitle;

    public String getWebSiteTitle() {
        return webSiteTitle;
    }

    public void setWebSiteTitle(String webSiteTitle) {
        this.webSiteTitle = webSiteTitle;
    }
}
