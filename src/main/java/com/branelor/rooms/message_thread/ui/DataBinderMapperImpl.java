/*
 * Routes the seventeen layouts of the message thread screens to their generated binding classes
 * for the data binding framework. getDataBinder turns a layout resource id into a local id from 1
 * to 17 through layoutIds, requires the root view to carry a tag, and builds the binding only when
 * that tag equals the expected "layout/<name>_0" string for that id. getLayoutId goes the other
 * way, from tag to resource id, through InnerLayoutIdLookup.sKeys. collectDependencies adds eight
 * further mappers, including the classes and info provider mappers.
 */
package com.branelor.rooms.message_thread.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import app.binding3.AttachmentBinding;
import app.binding3.AttachmentItemBinding;
import app.binding3.AttachmentTextBindingImpl;
import app.binding3.ChatMessageItemBinding;
import app.binding3.DownloadAttachmentBindingImpl;
import app.binding3.MessageActionsBinding;
import app.binding3.MessageThreadBindingImpl;
import app.binding3.MessagesThreadAttachmentsFragmentBinding;
import app.binding3.RecipientBinding2;
import app.binding3.RecipientSelectBinding;
import app.binding3.RemoveFlagBinding;
import app.binding3.ReportMessageBinding;
import app.binding3.ResendDeleteBinding;
import app.binding3.SentMessageListItemBinding;
import app.binding3.ThreadDetailBinding;
import app.binding3.ToolbarRecyclerBindingImpl;
import app.binding3.TranslateBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by layout resource id and valued by local id; the capacity of 17 matches the number of
   * puts in the static block.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(17);

  static {
    // Local ids run 1 to 17 in alphabetical order of layout name, and each must equal the case
    // label in getDataBinder that handles that layout; 0 is left unused because SparseIntArray.get
    // returns it for a missing key.
    layoutIds.put(com.branelor.southeastky.R.layout.attachment_options_bottom_sheet_dialog, 1);
    layoutIds.put(com.branelor.southeastky.R.layout.attachments_list_item, 2);
    layoutIds.put(com.branelor.southeastky.R.layout.document_attachment_list_item, 3);
    layoutIds.put(com.branelor.southeastky.R.layout.fragment_remove_message_flag_bottom_sheet_dialog, 4);
    layoutIds.put(com.branelor.southeastky.R.layout.fragment_report_message, 5);
    layoutIds.put(com.branelor.southeastky.R.layout.image_attachment_list_item, 6);
    layoutIds.put(com.branelor.southeastky.R.layout.members_list_item, 7);
    layoutIds.put(com.branelor.southeastky.R.layout.message_document_attachment_list_item, 8);
    layoutIds.put(com.branelor.southeastky.R.layout.message_failed_bottom_sheet_dialog, 9);
    layoutIds.put(com.branelor.southeastky.R.layout.message_image_attachment_list_item, 10);
    layoutIds.put(com.branelor.southeastky.R.layout.message_options_bottom_sheet_dialog, 11);
    layoutIds.put(com.branelor.southeastky.R.layout.message_thread_fragment, 12);
    layoutIds.put(com.branelor.southeastky.R.layout.messages_thread_attachments_fragment, 13);
    layoutIds.put(com.branelor.southeastky.R.layout.messages_thread_members_fragment, 14);
    layoutIds.put(com.branelor.southeastky.R.layout.received_message_list_item, 15);
    layoutIds.put(com.branelor.southeastky.R.layout.recipient_list_item, 16);
    layoutIds.put(com.branelor.southeastky.R.layout.sent_message_list_item, 17);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The constructor argument is only an initial capacity; the list ends up holding the eight
    // mappers added below, in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.attachments.DataBinderMapperImpl());
    result.add(new com.branelor.chat.provider.DataBinderMapperImpl());
    result.add(new com.branelor.core.DataBinderMapperImpl());
    result.add(new com.branelor.core_ui.DataBinderMapperImpl());
    result.add(new com.branelor.rooms.classes_provider.DataBinderMapperImpl());
    result.add(new com.branelor.rooms.info_provider.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layouts not put into layoutIds give 0 here, and the method then returns null without reading
    // the view.
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      // Every registered layout needs a tagged root; a null tag throws before the switch, so no
      // binding is ever built from an untagged view.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // Each case accepts exactly one tag string and otherwise throws IllegalArgumentException
        // with the message returned by g_2.a for the fixed text and the received tag; every case
        // returns or throws, so none falls through.
        switch(id) {
          case  1: {
            // Example: R.layout.attachment_options_bottom_sheet_dialog gives id 1, and a view
            // tagged "layout/attachment_options_bottom_sheet_dialog_0" yields an
            // AttachmentTextBindingImpl; a view tagged "layout/attachments_list_item_0" would
            // throw here even though that tag is valid for id 2.
            if ("layout/attachment_options_bottom_sheet_dialog_0".equals(tag)) {
              return new AttachmentTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException(g_2.a("The tag for attachment_options_bottom_sheet_dialog is invalid. Received: ", tag));
          }
          case  2: {
            if ("layout/attachments_list_item_0".equals(tag)) {
              return new DownloadAttachmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException(g_2.a("The tag for attachments_list_item is invalid. Received: ", tag));
          }
          case  3: {
            if ("layout/document_attachment_list_item_0".equals(tag)) {
              return new AttachmentItemBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.a("The tag for document_attachment_list_item is invalid. Received: ", tag));
          }
          case  4: {
            if ("layout/fragment_remove_message_flag_bottom_sheet_dialog_0".equals(tag)) {
              return new RemoveFlagBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.a("The tag for fragment_remove_message_flag_bottom_sheet_dialog is invalid. Received: ", tag));
          }
          case  5: {
            if ("layout/fragment_report_message_0".equals(tag)) {
              return new ReportMessageBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.a("The tag for fragment_report_message is invalid. Received: ", tag));
          }
          case  6: {
            if ("layout/image_attachment_list_item_0".equals(tag)) {
              return new AttachmentBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.a("The tag for image_attachment_list_item is invalid. Received: ", tag));
          }
          case  7: {
            // The binding class chosen for a layout is fixed only by this switch:
            // members_list_item yields RecipientBinding2 while recipient_list_item yields
            // RecipientSelectBinding, so trace a layout through its case rather than by class
            // name.
            if ("layout/members_list_item_0".equals(tag)) {
              return new RecipientBinding2(component, view);
            }
            throw new IllegalArgumentException(g_2.a("The tag for members_list_item is invalid. Received: ", tag));
          }
          case  8: {
            if ("layout/message_document_attachment_list_item_0".equals(tag)) {
              return new ChatMessageItemBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.a("The tag for message_document_attachment_list_item is invalid. Received: ", tag));
          }
          case  9: {
            if ("layout/message_failed_bottom_sheet_dialog_0".equals(tag)) {
              return new ResendDeleteBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.a("The tag for message_failed_bottom_sheet_dialog is invalid. Received: ", tag));
          }
          case  10: {
            if ("layout/message_image_attachment_list_item_0".equals(tag)) {
              return new MessageActionsBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.a("The tag for message_image_attachment_list_item is invalid. Received: ", tag));
          }
          case  11: {
            if ("layout/message_options_bottom_sheet_dialog_0".equals(tag)) {
              return new TranslateBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.a("The tag for message_options_bottom_sheet_dialog is invalid. Received: ", tag));
          }
          case  12: {
            // Id 12, the thread fragment layout, produces ThreadDetailBinding, while
            // received_message_list_item at id 15 produces MessageThreadBindingImpl.
            if ("layout/message_thread_fragment_0".equals(tag)) {
              return new ThreadDetailBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.a("The tag for message_thread_fragment is invalid. Received: ", tag));
          }
          case  13: {
            if ("layout/messages_thread_attachments_fragment_0".equals(tag)) {
              return new MessagesThreadAttachmentsFragmentBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.a("The tag for messages_thread_attachments_fragment is invalid. Received: ", tag));
          }
          case  14: {
            if ("layout/messages_thread_members_fragment_0".equals(tag)) {
              return new ToolbarRecyclerBindingImpl(component, view);
            }
            throw new IllegalArgumentException(g_2.a("The tag for messages_thread_members_fragment is invalid. Received: ", tag));
          }
          case  15: {
            if ("layout/received_message_list_item_0".equals(tag)) {
              return new MessageThreadBindingImpl(component, view);
            }
            throw new IllegalArgumentException(g_2.a("The tag for received_message_list_item is invalid. Received: ", tag));
          }
          case  16: {
            if ("layout/recipient_list_item_0".equals(tag)) {
              return new RecipientSelectBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.a("The tag for recipient_list_item is invalid. Received: ", tag));
          }
          case  17: {
            if ("layout/sent_message_list_item_0".equals(tag)) {
              return new SentMessageListItemBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.a("The tag for sent_message_list_item is invalid. Received: ", tag));
          }
        }
      }
    }
    // Reached only when id is 0, since layoutIds holds no values outside 1 to 17 and each of those
    // returns or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload never builds a binding: after the null or empty guard it only checks that the
    // first view has a tag, then returns null for registered and unregistered layouts alike.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      // Only views[0] is inspected; the tags of any further views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Example: "layout/sent_message_list_item_0" returns R.layout.sent_message_list_item, while
    // null or "layout/sent_message_list_item" without the _0 suffix returns 0.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes first because unboxing a null Integer would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding-variable names are registered in this mapper, so every localId gives null.
    return null;
  }

  /**
   * Keeping the map in its own nested class means sKeys is built only when getLayoutId first reads
   * it, not when the outer class loads.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each key is the exact tag string the switch in getDataBinder compares against, and each
      // value is the same resource id used as a key in layoutIds; the two tables and the switch
      // must list the same seventeen layouts.
      sKeys.put("layout/attachment_options_bottom_sheet_dialog_0", com.branelor.southeastky.R.layout.attachment_options_bottom_sheet_dialog);
      sKeys.put("layout/attachments_list_item_0", com.branelor.southeastky.R.layout.attachments_list_item);
      sKeys.put("layout/document_attachment_list_item_0", com.branelor.southeastky.R.layout.document_attachment_list_item);
      sKeys.put("layout/fragment_remove_message_flag_bottom_sheet_dialog_0", com.branelor.southeastky.R.layout.fragment_remove_message_flag_bottom_sheet_dialog);
      sKeys.put("layout/fragment_report_message_0", com.branelor.southeastky.R.layout.fragment_report_message);
      sKeys.put("layout/image_attachment_list_item_0", com.branelor.southeastky.R.layout.image_attachment_list_item);
      sKeys.put("layout/members_list_item_0", com.branelor.southeastky.R.layout.members_list_item);
      sKeys.put("layout/message_document_attachment_list_item_0", com.branelor.southeastky.R.layout.message_document_attachment_list_item);
      sKeys.put("layout/message_failed_bottom_sheet_dialog_0", com.branelor.southeastky.R.layout.message_failed_bottom_sheet_dialog);
      sKeys.put("layout/message_image_attachment_list_item_0", com.branelor.southeastky.R.layout.message_image_attachment_list_item);
      sKeys.put("layout/message_options_bottom_sheet_dialog_0", com.branelor.southeastky.R.layout.message_options_bottom_sheet_dialog);
      sKeys.put("layout/message_thread_fragment_0", com.branelor.southeastky.R.layout.message_thread_fragment);
      sKeys.put("layout/messages_thread_attachments_fragment_0", com.branelor.southeastky.R.layout.messages_thread_attachments_fragment);
      sKeys.put("layout/messages_thread_members_fragment_0", com.branelor.southeastky.R.layout.messages_thread_members_fragment);
      sKeys.put("layout/received_message_list_item_0", com.branelor.southeastky.R.layout.received_message_list_item);
      sKeys.put("layout/recipient_list_item_0", com.branelor.southeastky.R.layout.recipient_list_item);
      sKeys.put("layout/sent_message_list_item_0", com.branelor.southeastky.R.layout.sent_message_list_item);
    }
  }
}
