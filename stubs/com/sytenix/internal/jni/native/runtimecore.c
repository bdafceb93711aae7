/*
 * Stand-in for the map SDK's native core libraries (libruntimecore.so and
 * libruntimecore_kotlin.so), which are not available. ArcGISEnvironment.initialize() loads both
 * with System.loadLibrary before it touches the core; the Java stand-in classes in this folder
 * do the core's work, so these libraries only need to exist and load. Build both from this file:
 *   gcc -shared -fPIC -o libruntimecore.so runtimecore.c
 *   gcc -shared -fPIC -o libruntimecore_kotlin.so runtimecore.c
 * and put their folder on java.library.path for the run.
 */
