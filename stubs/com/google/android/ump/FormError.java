// Stand-in for the User Messaging Platform's error (see UserMessagingPlatform): the stand-in
// never fails, so none is made.
package com.google.android.ump;

public class FormError {
}
