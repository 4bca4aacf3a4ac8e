/*
 * Dagger qualifier, kept in binary output, that tells otherwise identical bindings apart.
 */
package cu.android.chatapp.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope
