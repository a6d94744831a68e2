/* Stand-in for MPAndroidChart (not served here): the highlighted point handed to a MarkerView. The app reads
 * nothing from it, so it carries nothing. */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
