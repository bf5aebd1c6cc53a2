// Stand-in for Moxy 1.x (com.arellomobile.mvp), which no registry here serves: only what this app calls.
package com.arellomobile.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a presenter whose view state is made by its checked-in $$ViewStateProvider.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface InjectViewState {
}
