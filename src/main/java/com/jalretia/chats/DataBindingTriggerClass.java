/*
 * Empty public class; it declares no fields, methods or constructors of its own.
 */
package com.jalretia.chats;

public class DataBindingTriggerClass {
}
