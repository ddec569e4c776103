/* Stand-in for the Audience Network SDK, which no registry here serves: just what the app calls. */
package com.facebook.ads;

/** An ad that a listener is told about. */
public interface Ad {
}
