/*
 * Empty FileProvider subclass that takes all its behaviour from the support library.
 */
package ido.example.kutest.utils;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider{
}
