/* Stand-in for the native libraries c++_shared and marsxlog that app.util.Logger.initXlog loads:
   an empty shared library, so that System.loadLibrary succeeds; the xlog classes in stubs/ are plain Java. */
