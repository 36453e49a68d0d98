package com.norlaro.android.windcalendar.webbridge;

 class CaptchaScriptTask implements Runnable { 
	 CaptchaScriptTask(CaptchaHandler taskHandler, String message) {
         this.handler = taskHandler;
         this.message = message;
     }    
    final CaptchaHandler handler;
    private String message;
    
     @Override
     public void run() { 
     	this.handler.bridge.webView.loadUrl("javascript:onCaptchas(" + toJsString(message) + ")");
     } 

     private static String toJsString(String value) {
         StringBuilder sb = new StringBuilder(value.length() + 2);
         sb.append('\'');
         for (int i = 0; i < value.length(); i++) {
             char c = value.charAt(i);
             if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                 sb.append(c);
             } else {
                 sb.append(String.format("\\u%04x", (int) c));
             }
         }
         sb.append('\'');
         return sb.toString();
     }
}
