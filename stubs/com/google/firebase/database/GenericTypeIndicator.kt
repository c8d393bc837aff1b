// Stand-in for Firebase Realtime Database's GenericTypeIndicator (firebase-database), written for
// this project: a subclass names the wanted type as its type argument.
package com.google.firebase.database

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class GenericTypeIndicator<T> {
    internal val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
