/*
 * An empty final class with no fields, methods or behaviour.
 */
package com.jalretia.chats.application;

public final class ChatsApplication_ComponentTreeDeps {
}
