// Stand-in for Firebase's com.google.firebase.Firebase: the entry object that the services'
// extension properties (crashlytics) hang on.
package com.google.firebase

object Firebase
