/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.sos_app_new_server;

public class OkHttp3Stack {
}
