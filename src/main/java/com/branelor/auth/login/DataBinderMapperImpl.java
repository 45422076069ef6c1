/*
 * Binder mapper for the sign-in screens: login_fragment binds to SignInBindingImpl and
 * terms_of_use_fragment to TermsBindingImpl, chosen through the layoutIds table and checked
 * against the root view's tag. It lists no dependent mappers, and getLayoutId turns a tag back
 * into one of the two layout ids.
 */
package com.branelor.auth.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.SignInBindingImpl;
import app.databinding.TermsBindingImpl;

import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LOGINFRAGMENT = 1;

  private static final int LAYOUT_TERMSOFUSEFRAGMENT = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    layoutIds.put(R.layout.terms_of_use_fragment, LAYOUT_TERMSOFUSEFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // SparseIntArray.get gives 0 for a layout not in the table, so such ids fall through to null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails with a RuntimeException, and a tag for some
      // other layout fails with IllegalArgumentException that names the layout.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new SignInBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_TERMSOFUSEFRAGMENT: {
          if ("layout/terms_of_use_fragment_0".equals(tag)) {
            return new TermsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for terms_of_use_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // For a known layout this only checks that the first view has a tag; it returns null in every
    // case.
    if (layoutIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The null check keeps the switch on a String from throwing NullPointerException on a null
    // tag.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/login_fragment_0":
        return R.layout.login_fragment;
      case "layout/terms_of_use_fragment_0":
        return R.layout.terms_of_use_fragment;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
