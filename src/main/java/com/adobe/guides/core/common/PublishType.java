package com.adobe.guides.core.common;

/**
 * An enum defining the publishing tech stack
 */
public enum PublishType {
    /**
     * No label is kept, so toString gives the constant name, such as "NODE_JS".
     */
    NODE_JS,
    DITA_OT
}
