// Stand-in for com.google.firebase:firebase-common-ktx (the -ktx artifacts aren't served): the
// receiver of the Firebase.analytics extension.
package com.google.firebase.ktx

object Firebase
