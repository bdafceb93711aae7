package com.sytenix.toolkit.authentication;

public final class R {
   private R() {
   }

   public static final class string {
      public static int allow_connection = 2131689499;
      public static int cancel = 2131689513;
      public static int password_label = 2131689639;
      public static int server_trust_message = 2131689646;
      public static int server_trust_title = 2131689647;
      public static int sign_in = 2131689648;
      public static int username_label = 2131689666;
      public static int username_password_login_message = 2131689667;
      public static int username_password_login_title = 2131689668;

      private string() {
      }
   }
}
