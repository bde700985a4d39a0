/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.gardanor.telanganaexams.data.event;

public class NewsListNotificationEvent {
}
