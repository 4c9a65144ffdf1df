/*
 * Turns a parsed XML server response into a typed result object, choosing the result type by a
 * request code string. parseResponse first sorts the root into one of three cases. A fatalError
 * root, or a root with a direct failure child, becomes a ValidateReturn with code -1. Otherwise
 * the root's first child is read as a header for responseTime, and its second child goes to one
 * private parse method picked by exact, case-sensitive comparison of the code. Each parse method
 * builds a fresh result object and walks the element's children. Most send plain fields to set,
 * and send repeated rows through an init call with the row count followed by setItem calls with a
 * row index. The class holds no parsing state of its own and is reached through a lazily created
 * singleton; parseF4000101 reads SslotpState and handleResponseTime writes SessionInfo.
 */
package com.drateto.android.bk.conn;

import com.drateto.android.bk.object.F1000100;
import com.drateto.android.bk.object.F1000101;
import com.drateto.android.bk.object.F1000102;
import com.drateto.android.bk.object.F1000103;
import com.drateto.android.bk.object.F1000104;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.F1000106;
import com.drateto.android.bk.object.F1000107;
import com.drateto.android.bk.object.F1000108;
import com.drateto.android.bk.object.F1000201;
import com.drateto.android.bk.object.F2000101;
import com.drateto.android.bk.object.F2000201;
import com.drateto.android.bk.object.F2000301;
import com.drateto.android.bk.object.F2000401;
import com.drateto.android.bk.object.F2000402;
import com.drateto.android.bk.object.F2100101;
import com.drateto.android.bk.object.F2100102;
import com.drateto.android.bk.object.F2100103;
import com.drateto.android.bk.object.F2100104;
import com.drateto.android.bk.object.F2100105;
import com.drateto.android.bk.object.F2100106;
import com.drateto.android.bk.object.F2100201;
import com.drateto.android.bk.object.F2100202;
import com.drateto.android.bk.object.F4000101;
import com.drateto.android.bk.object.F4000102;
import com.drateto.android.bk.object.F4000103;
import com.drateto.android.bk.object.F4000401;
import com.drateto.android.bk.object.F4000501;
import com.drateto.android.bk.object.F4000502;
import com.drateto.android.bk.object.F5000101;
import com.drateto.android.bk.object.F5000102;
import com.drateto.android.bk.object.F5000103;
import com.drateto.android.bk.object.F5000104;
import com.drateto.android.bk.object.F6000101;
import com.drateto.android.bk.object.F6000102;
import com.drateto.android.bk.object.F6000201;
import com.drateto.android.bk.object.F6000202;
import com.drateto.android.bk.object.F6000301;
import com.drateto.android.bk.object.F6000302;
import com.drateto.android.bk.object.F6000401;
import com.drateto.android.bk.object.F6000402;
import com.drateto.android.bk.object.F6000403;
import com.drateto.android.bk.object.F7000101;
import com.drateto.android.bk.object.F7000102;
import com.drateto.android.bk.object.F7000103;
import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.object.F7000201;
import com.drateto.android.bk.object.F7000301;
import com.drateto.android.bk.object.F7000401;
import com.drateto.android.bk.object.F7000402;
import com.drateto.android.bk.object.F7000501;
import com.drateto.android.bk.object.F7000601;
import com.drateto.android.bk.object.F7000701;
import com.drateto.android.bk.object.F7000801;
import com.drateto.android.bk.object.F7000901;
import com.drateto.android.bk.object.F7000902;
import com.drateto.android.bk.object.F7001001;
import com.drateto.android.bk.object.F7001101;
import com.drateto.android.bk.object.F8000101;
import com.drateto.android.bk.object.F8000201;
import com.drateto.android.bk.object.F8000301;
import com.drateto.android.bk.object.F8000401;
import com.drateto.android.bk.object.F8000402;
import com.drateto.android.bk.object.F9000101;
import com.drateto.android.bk.object.F9000201;
import com.drateto.android.bk.object.F9000301;
import com.drateto.android.bk.object.F9000302;
import com.drateto.android.bk.object.F9000303;
import com.drateto.android.bk.object.FA000101;
import com.drateto.android.bk.object.FA000102;
import com.drateto.android.bk.object.FB000101;
import com.drateto.android.bk.object.FB000102;
import com.drateto.android.bk.object.FB000103;
import com.drateto.android.bk.object.FB000105;
import com.drateto.android.bk.object.FB000106;
import com.drateto.android.bk.object.FB000107;
import com.drateto.android.bk.object.FB000201;
import com.drateto.android.bk.object.FB000301;
import com.drateto.android.bk.object.FB000302;
import com.drateto.android.bk.object.FB000501;
import com.drateto.android.bk.object.FB000502;
import com.drateto.android.bk.object.FB000503;
import com.drateto.android.bk.object.FB000601;
import com.drateto.android.bk.object.FB000701;
import com.drateto.android.bk.object.FD000101;
import com.drateto.android.bk.object.FD000102;
import com.drateto.android.bk.object.FD000201;
import com.drateto.android.bk.object.FD000301;
import com.drateto.android.bk.object.FD000401;
import com.drateto.android.bk.object.FF000101;
import com.drateto.android.bk.object.FF000102;
import com.drateto.android.bk.object.FF000103;
import com.drateto.android.bk.object.FF000104;
import com.drateto.android.bk.object.FG000101;
import com.drateto.android.bk.object.FG000301;
import com.drateto.android.bk.object.FG000401;
import com.drateto.android.bk.object.FG000402;
import com.drateto.android.bk.object.FG000403;
import com.drateto.android.bk.object.FG000404;
import com.drateto.android.bk.object.FG000405;
import com.drateto.android.bk.object.FG000406;
import com.drateto.android.bk.object.FG000501;
import com.drateto.android.bk.object.FG000601;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.FH000101;
import com.drateto.android.bk.object.FH000102;
import com.drateto.android.bk.object.FH000103;
import com.drateto.android.bk.object.FH000104;
import com.drateto.android.bk.object.FH000105;
import com.drateto.android.bk.object.FH000106;
import com.drateto.android.bk.object.FH000203;
import com.drateto.android.bk.object.FH000204;
import com.drateto.android.bk.object.FH000205;
import com.drateto.android.bk.object.FH000207;
import com.drateto.android.bk.object.FH000301;
import com.drateto.android.bk.object.FH000302;
import com.drateto.android.bk.object.FI000101;
import com.drateto.android.bk.object.FI000102;
import com.drateto.android.bk.object.FI000103;
import com.drateto.android.bk.object.FI000201;
import com.drateto.android.bk.object.FI000202;
import com.drateto.android.bk.object.FI000301;
import com.drateto.android.bk.object.FI000302;
import com.drateto.android.bk.object.FI000303;
import com.drateto.android.bk.object.FI000304;
import com.drateto.android.bk.object.FI000305;
import com.drateto.android.bk.object.FI000306;
import com.drateto.android.bk.object.FI000401;
import com.drateto.android.bk.object.FI000402;
import com.drateto.android.bk.object.FI000403;
import com.drateto.android.bk.object.FI000404;
import com.drateto.android.bk.object.FI000405;
import com.drateto.android.bk.object.FI000406;
import com.drateto.android.bk.object.FI000407;
import com.drateto.android.bk.object.FI000408;
import com.drateto.android.bk.object.FI000501;
import com.drateto.android.bk.object.FI000502;
import com.drateto.android.bk.object.FI000503;
import com.drateto.android.bk.object.FI000504;
import com.drateto.android.bk.object.FI000505;
import com.drateto.android.bk.object.FI000506;
import com.drateto.android.bk.object.FI000507;
import com.drateto.android.bk.object.FI000508;
import com.drateto.android.bk.object.FI000509;
import com.drateto.android.bk.object.FI000510;
import com.drateto.android.bk.object.FI000511;
import com.drateto.android.bk.object.FI000512;
import com.drateto.android.bk.object.FI000601;
import com.drateto.android.bk.object.FI000602;
import com.drateto.android.bk.object.FI000603;
import com.drateto.android.bk.object.FI000604;
import com.drateto.android.bk.object.FI000605;
import com.drateto.android.bk.object.FI000606;
import com.drateto.android.bk.object.FJ000101;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.object.ValidateReturn;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.TransferType;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class ResponseParser {

  /**
   * Holds the one shared parser that getInstance creates; it stays null until the first
   * getInstance call and is never reset afterwards.
   */
  private static ResponseParser instance;

  /**
   * Private so that instances come only through getInstance; with no instance fields, one object
   * serves every parse.
   */
  private ResponseParser() {
  }

  /**
   * Reads a response in which a child named details holds rows, while every other direct child
   * goes to set with its name and full text. For details, init gets the row count before any
   * setItem, and each row's fields are passed with the row index. A details element with three
   * rows gives init(3), then setItem calls for rows 0, 1 and 2, in document order. A response with
   * no children returns an object on which nothing was called.
   */
  private IData parseF7000102(Element element) {
    F7000102 f7000102 = new F7000102();
    int size;
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      if (dset.getName().equals("details")) {
        List<Element> list = dset.getChildren();
        size = list.size();
        // init runs inside the outer loop each time a details child is met, so a second details
        // block would announce its own size again and write its rows from index 0 onward.
        f7000102.init(size);
        for (int i = 0; i < list.size(); i++) {
          Element field = list.get(i);
          List<Element> listField = field.getChildren();
          for (int q = 0; q < listField.size(); q++) {
            Element detailField = listField.get(q);
            String fieldName = detailField.getName();
            f7000102.setItem(
                fieldName, i, detailField.getValue()
            );
          }
        }
      } else {
        // JDOM getValue returns the joined text of all descendants, so a non-details child that
        // had nested elements would arrive here as one concatenated string.
        f7000102.set(dset.getName(), dset.getValue());
      }
    }
    return f7000102;
  }

  /**
   * Copies each direct child into the result through set, using the element name as key and its
   * full descendant text as value; nested structure is not walked, and repeated names lead to
   * repeated set calls in document order.
   */
  private IData parseF7000101(Element element) {
    F7000101 f7000101 = new F7000101();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      f7000101.set(dset.getName(), dset.getValue());
    }
    return f7000101;
  }

  /**
   * Recognises six child names: businessType and trnsToken go to setters, startDate and endDate
   * are written to public fields, and trnsOutAccts and taxs are row lists with their own init
   * methods. Any other child name is dropped, unlike the parsers that fall back to set. The two
   * lists are counted and indexed separately, each from 0.
   */
  private IData parseF7000103(Element element) {
    F7000103 f7000103 = new F7000103();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("businessType")) {
        f7000103.setBusinessType(field.getValue());
      } else if (field.getName().equals("trnsToken")) {
        f7000103.setTrnsToken(field.getValue());
      } else if (field.getName().equals("trnsOutAccts")) {
        List<Element> listDetail = field.getChildren();
        // The count passed to init includes every child of trnsOutAccts, but only children named
        // detail are filled, and j follows the child's position. A non-detail child therefore
        // leaves an index that gets no setItem call.
        f7000103.init(listDetail.size());
        for (int j = 0; j < listDetail.size(); j++) {
          Element detail = listDetail.get(j);
          if (detail.getName().equals("detail")) {
            List<Element> listField = detail.getChildren();
            for (int q = 0; q < listField.size(); q++) {
              Element detailField = listField.get(q);
              String fieldName = detailField.getName();
              // the account number is written as XXXX-XXX-XXX...; other fields as received
              String value = detailField.getValue();
              // The three substring calls need at least seven characters, and a shorter acctNo
              // throws StringIndexOutOfBoundsException, which ends the whole parse. For example
              // "12345678901" becomes "1234-567-8901", while exactly seven characters, "1234567",
              // gives "1234-567-" with a trailing hyphen.
              if (fieldName.equals("acctNo")) {
                value = value.substring(0, 4) + "-" + value
                    .substring(4, 7) + "-" + value.substring(7);
              }
              f7000103.setItem(fieldName, j, value);
            }
          }
        }
      } else if (field.getName().equals("startDate")) {
        f7000103.startDate = field.getValue();
      } else if (field.getName().equals("endDate")) {
        f7000103.endDate = field.getValue();
      } else if (field.getName().equals("taxs")) {
        List<Element> listDetail = field.getChildren();
        // Tax rows use the initTaxs and setTaxsItem pair, sized by the full child count of taxs.
        // Indexing follows position among those children, so non-detail children leave unfilled
        // slots, the same as for the account rows.
        f7000103.initTaxs(listDetail.size());
        for (int j = 0; j < listDetail.size(); j++) {
          Element detail = listDetail.get(j);
          if (detail.getName().equals("detail")) {
            List<Element> listField = detail.getChildren();
            for (int q = 0; q < listField.size(); q++) {
              Element detailField = listField.get(q);
              String fieldName = detailField.getName();
              f7000103.setTaxsItem(
                  fieldName, j, detailField.getValue()
              );
            }
          }
        }
      }
    }
    return f7000103;
  }

  /**
   * Reads only businessType, trnsToken and trnsOutAccts. Unlike parseF7000103 it passes acctNo
   * through unformatted and has no date fields. Account rows take their index from their position
   * among the trnsOutAccts children, and only children named detail are filled. Other top-level
   * names never reach the result.
   */
  private IData parseF7000104(Element element) {
    F7000104 f7000104 = new F7000104();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("businessType")) {
        f7000104.setBusinessType(field.getValue());
      } else if (field.getName().equals("trnsToken")) {
        f7000104.setTrnsToken(field.getValue());
      } else if (field.getName().equals("trnsOutAccts")) {
        List<Element> listDetail = field.getChildren();
        // Sized with every child of trnsOutAccts, so the row count can exceed the number of detail
        // rows actually filled.
        f7000104.init(listDetail.size());
        for (int j = 0; j < listDetail.size(); j++) {
          Element detail = listDetail.get(j);
          if (detail.getName().equals("detail")) {
            List<Element> listField = detail.getChildren();
            for (int q = 0; q < listField.size(); q++) {
              Element detailField = listField.get(q);
              String fieldName = detailField.getName();
              f7000104
                  .setItem(fieldName, j, detailField.getValue());
            }
          }
        }
      }
    }
    return f7000104;
  }

  /**
   * Passes every direct child to set in document order; with no children the returned object has
   * had no set calls.
   */
  private IData parseF7000201(Element element) {
    F7000201 f7000201 = new F7000201();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      f7000201.set(dset.getName(), dset.getValue());
    }
    return f7000201;
  }

  /**
   * Ten known names are assigned straight to public fields of the result, and every other child
   * goes through set. A known name therefore reaches only its field and never set. For example
   * balance lands in the balance field, while an unlisted child such as fee would become
   * set("fee", text).
   */
  private IData parseF7000301(Element element) {
    F7000301 f7000301 = new F7000301();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      if (dset.getName().equals("custId")) {
        f7000301.custId = dset.getValue();
      } else if (dset.getName().equals("hostCode")) {
        f7000301.hostCode = dset.getValue();
      } else if (dset.getName().equals("trnsNo")) {
        f7000301.trnsNo = dset.getValue();
      } else if (dset.getName().equals("trnsDateTime")) {
        f7000301.trnsDateTime = dset.getValue();
      } else if (dset.getName().equals("hostCodeMsg")) {
        f7000301.hostCodeMsg = dset.getValue();
      } else if (dset.getName().equals("recordDate")) {
        f7000301.recordDate = dset.getValue();
      } else if (dset.getName().equals("account")) {
        f7000301.account = dset.getValue();
      } else if (dset.getName().equals("trnsfrAmount")) {
        f7000301.trnsfrAmount = dset.getValue();
      } else if (dset.getName().equals("custNum")) {
        f7000301.custNum = dset.getValue();
      } else if (dset.getName().equals("balance")) {
        f7000301.balance = dset.getValue();
      } else {
        f7000301.set(dset.getName(), dset.getValue());
      }
    }
    return f7000301;
  }

  /**
   * The four scalar names are tested by separate if statements rather than an else chain; each
   * compares against a different literal, so at most one matches per child. Any name outside those
   * four and details is dropped. Each detail row's children are passed with the row index, and the
   * row element's own name is not checked.
   */
  private IData parseF7000401(Element element) {
    F7000401 f7000401 = new F7000401();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("batchNo")) {
        f7000401.set(field.getName(), field.getValue());
      }
      if (field.getName().equals("areaBranchNo")) {
        f7000401.set(field.getName(), field.getValue());
      }
      if (field.getName().equals("phone")) {
        f7000401.set(field.getName(), field.getValue());
      }
      if (field.getName().equals("totalAmount")) {
        f7000401.set(field.getName(), field.getValue());
      }
      if (field.getName().equals("details")) {
        List<Element> listDetail = field.getChildren();
        // init receives the number of details children before any setItem, so the target knows the
        // row count in advance.
        f7000401.init(listDetail.size());
        for (int j = 0; j < listDetail.size(); j++) {
          Element detail = listDetail.get(j);
          List<Element> listField = detail.getChildren();
          for (int q = 0; q < listField.size(); q++) {
            Element detailField = listField.get(q);
            String fieldName = detailField.getName();
            f7000401.setItem(
                fieldName, j, detailField.getValue()
            );
          }
        }
      }
    }
    return f7000401;
  }

  /**
   * Flat copy: each direct child's name and joined descendant text are handed to set, one call per
   * child.
   */
  private IData parseF7000402(Element element) {
    F7000402 f7000402 = new F7000402();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      f7000402.set(dset.getName(), dset.getValue());
    }
    return f7000402;
  }

  /**
   * Same flat walk as the other simple parsers: one set call per direct child, in the order they
   * appear in the response.
   */
  private IData parseF7000501(Element element) {
    F7000501 f7000501 = new F7000501();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      f7000501.set(dset.getName(), dset.getValue());
    }
    return f7000501;
  }

  /**
   * One set call per direct child. A child that itself holds elements contributes the
   * concatenation of their texts, not a structure.
   */
  private IData parseF7000601(Element element) {
    F7000601 f7000601 = new F7000601();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      f7000601.set(dset.getName(), dset.getValue());
    }
    return f7000601;
  }

  /**
   * Copies direct children by name into the result; an element with no children gives an object on
   * which nothing was called.
   */
  private IData parseF7000701(Element element) {
    F7000701 f7000701 = new F7000701();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      f7000701.set(dset.getName(), dset.getValue());
    }
    return f7000701;
  }

  /**
   * Flat copy of every direct child through set, preserving document order, so later duplicates
   * are passed after earlier ones.
   */
  private IData parseF7000801(Element element) {
    F7000801 f7000801 = new F7000801();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      f7000801.set(dset.getName(), dset.getValue());
    }
    return f7000801;
  }

  /**
   * Handles two blocks. details rows go through init and setItem. paginatedInfo is flattened, so
   * each of its children goes to set under its own name. Any other top-level child is discarded
   * because the chain has no final else, so scalar fields at this level never reach the result.
   */
  private IData parseF8000101(Element element) {
    F8000101 f8000101 = new F8000101();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      if (dset.getName().equals("details")) {
        List<Element> listDetail = dset.getChildren();
        // The row index a runs from 0 to count - 1 and matches the order of rows in the response;
        // the row element's own name is not checked.
        f8000101.init(listDetail.size());
        for (int a = 0; a < listDetail.size(); a++) {
          Element detail = listDetail.get(a);
          List<Element> listField = detail.getChildren();
          for (int q = 0; q < listField.size(); q++) {
            Element detailField = listField.get(q);
            String fieldName = detailField.getName();
            f8000101
                .setItem(fieldName, a, detailField.getValue());
          }
        }
      } else if (dset.getName().equals("paginatedInfo")) {
        List<Element> pInfo = dset.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          f8000101.set(fieldName, detail.getValue());
        }
      }
    }
    return f8000101;
  }

  /**
   * Same shape as parseF8000101: details rows through init and setItem, paginatedInfo children
   * flattened into set, and all other top-level children ignored.
   */
  private IData parseFA000101(Element element) {
    FA000101 fA000101 = new FA000101();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      if (dset.getName().equals("details")) {
        List<Element> listDetail = dset.getChildren();
        fA000101.init(listDetail.size());
        for (int a = 0; a < listDetail.size(); a++) {
          Element detail = listDetail.get(a);
          List<Element> listField = detail.getChildren();
          for (int q = 0; q < listField.size(); q++) {
            Element detailField = listField.get(q);
            String fieldName = detailField.getName();
            fA000101
                .setItem(fieldName, a, detailField.getValue());
          }
        }
      } else if (dset.getName().equals("paginatedInfo")) {
        List<Element> pInfo = dset.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          fA000101.set(fieldName, detail.getValue());
        }
      }
    }
    return fA000101;
  }

  /**
   * balanceDate is tested by its own if ahead of the details and paginatedInfo chain. Because it
   * cannot also match those names, it goes only to setBalanceDate. Every other unlisted child is
   * dropped.
   */
  private IData parseFA000102(Element element) {
    FA000102 fA000102 = new FA000102();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      if (dset.getName().equals("balanceDate")) {
        fA000102.setBalanceDate(dset.getValue());
      }
      if (dset.getName().equals("details")) {
        List<Element> listDetail = dset.getChildren();
        fA000102.init(listDetail.size());
        for (int a = 0; a < listDetail.size(); a++) {
          Element detail = listDetail.get(a);
          List<Element> listField = detail.getChildren();
          for (int q = 0; q < listField.size(); q++) {
            Element detailField = listField.get(q);
            String fieldName = detailField.getName();
            fA000102
                .setItem(fieldName, a, detailField.getValue());
          }
        }
      } else if (dset.getName().equals("paginatedInfo")) {
        List<Element> pInfo = dset.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          fA000102.set(fieldName, detail.getValue());
        }
      }
    }
    return fA000102;
  }

  /**
   * Like parseF8000101 but with a final else that sends every other direct child to set. Scalar
   * fields and paging fields therefore share one set namespace: if a scalar and a paginatedInfo
   * child had the same name, both would be passed under that key, in document order.
   */
  private IData parseF8000201(Element element) {
    F8000201 f8000201 = new F8000201();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      if (dset.getName().equals("details")) {
        List<Element> listDetail = dset.getChildren();
        f8000201.init(listDetail.size());
        for (int a = 0; a < listDetail.size(); a++) {
          Element detail = listDetail.get(a);
          List<Element> listField = detail.getChildren();
          for (int q = 0; q < listField.size(); q++) {
            Element detailField = listField.get(q);
            String fieldName = detailField.getName();
            f8000201
                .setItem(fieldName, a, detailField.getValue());
          }
        }
      } else if (dset.getName().equals("paginatedInfo")) {
        List<Element> pInfo = dset.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          f8000201.set(fieldName, detail.getValue());
        }
      } else {
        f8000201.set(dset.getName(), dset.getValue());
      }
    }
    return f8000201;
  }

  /**
   * Handles two levels of nesting: cards holds card elements, and each card may hold its own
   * details list. init(cardCount) comes first. Then, for each card with a details child,
   * init2(cardIndex, detailCount) runs before any four-argument setItem for that card, so every
   * card's rows are sized on their own. For two cards with 3 and 0 details this gives init(2),
   * init2(0, 3) and init2(1, 0). A card with no details element gets no init2 call at all.
   */
  private IData parseF8000301(Element element) {
    F8000301 f8000301 = new F8000301();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("cards")) {
        List<Element> listCard = field.getChildren();
        f8000301.init(listCard.size());
        for (int j = 0; j < listCard.size(); j++) {
          Element card = listCard.get(j);
          List<Element> listCardField = card.getChildren();
          for (int q = 0; q < listCardField.size(); q++) {
            Element cardField = listCardField.get(q);
            String fieldName = cardField.getName();
            if (fieldName.equals("details")) {
              List<Element> listCardDetail = cardField.getChildren();
              f8000301.init2(j, listCardDetail.size());
              for (int k = 0; k < listCardDetail.size(); k++) {
                Element cardDetail = listCardDetail.get(k);
                List<Element> listDetailField = cardDetail.getChildren();
                for (int m = 0; m < listDetailField.size(); m++) {
                  Element cardDetailField = listDetailField.get(m);
                  // Reusing fieldName inside this loop does no harm, because the enclosing loop
                  // assigns it again from cardField at the start of each pass.
                  fieldName = cardDetailField.getName();
                  f8000301.setItem(
                      fieldName, j, k, cardDetailField.getValue()
                  );
                }
              }
            } else {
              // Card-level fields use the three-argument setItem, keyed by card index only, while
              // detail fields above also carry the detail index.
              f8000301.setItem(
                  fieldName, j, cardField.getValue()
              );
            }
          }
        }
      } else {
        f8000301.set(field.getName(), field.getValue());
      }
    }
    return f8000301;
  }

  /**
   * Passes every direct child to set; nested content arrives as joined text.
   */
  private IData parseF8000401(Element element) {
    F8000401 f8000401 = new F8000401();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      f8000401.set(dset.getName(), dset.getValue());
    }
    return f8000401;
  }

  /**
   * trnsToken is tested in a standalone if, so after setTrnsToken it also falls into the else
   * below and is passed to set as well. trnsOutAccts is flattened one level: each direct child
   * goes to set by its own name with its full descendant text. Several children with the same name
   * produce several set calls with the same key, in document order.
   */
  private IData parseF8000402(Element element) {
    F8000402 f8000402 = new F8000402();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("trnsToken")) {
        f8000402.setTrnsToken(field.getValue());
      }
      if (field.getName().equals("trnsOutAccts")) {
        List<Element> listDetail = field.getChildren();
        for (int j = 0; j < listDetail.size(); j++) {
          Element detail = listDetail.get(j);
          f8000402.set(detail.getName(), detail.getValue());
        }
      } else {
        f8000402.set(field.getName(), field.getValue());
      }
    }
    return f8000402;
  }

  /**
   * Keeps three things: totalAmount through set, details rows through init and setItem, and
   * paginatedInfo children flattened into set. Other top-level children are discarded, because the
   * if and else-if chain has no final else.
   */
  private IData parseF9000101(Element element) {
    F9000101 f9000101 = new F9000101();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("totalAmount")) {
        f9000101.set(field.getName(), field.getValue());
      }
      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        f9000101.init(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            f9000101.setItem(
                fieldName, j, inField.getValue()
            );
          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          f9000101.set(fieldName, detail.getValue());
        }
      }
    }
    return f9000101;
  }

  /**
   * Nine named scalars in the else-if chain, plus totalAmount in its own if, are all passed to set
   * under their own names. The explicit list works as a whitelist, and any other scalar is
   * dropped. details rows and paginatedInfo fields are handled as in parseF9000101.
   */
  private IData parseF9000201(Element element) {
    F9000201 f9000201 = new F9000201();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("balance")) {
        f9000201.set(field.getName(), field.getValue());
      } else if (field.getName().equals("nowRate")) {
        f9000201.set(field.getName(), field.getValue());
      } else if (field.getName().equals("loanCredit")) {
        f9000201.set(field.getName(), field.getValue());
      } else if (field.getName().equals("loanDate")) {
        f9000201.set(field.getName(), field.getValue());
      } else if (field.getName().equals("expirDate")) {
        f9000201.set(field.getName(), field.getValue());
      } else if (field.getName().equals("ltrateDueDate")) {
        f9000201.set(field.getName(), field.getValue());
      } else if (field.getName().equals("isranDueDate")) {
        f9000201.set(field.getName(), field.getValue());
      } else if (field.getName().equals("aupayAccount")) {
        f9000201.set(field.getName(), field.getValue());
      } else if (field.getName().equals("anuMonPay")) {
        f9000201.set(field.getName(), field.getValue());
      }
      if (field.getName().equals("totalAmount")) {
        f9000201.set(field.getName(), field.getValue());
      }
      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        // The row count is given to init before the nested loops call setItem for rows 0 to count
        // - 1.
        f9000201.init(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            f9000201.setItem(
                fieldName, j, inField.getValue()

            );
          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          f9000201.set(fieldName, detail.getValue());
        }
      }
    }
    return f9000201;
  }

  /**
   * Only details rows and paginatedInfo fields reach the result; every other top-level child is
   * silently skipped.
   */
  private IData parseF9000301(Element element) {
    F9000301 f9000301 = new F9000301();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        f9000301.init(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            f9000301.setItem(
                fieldName, j, inField.getValue()
            );
          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          f9000301.set(fieldName, detail.getValue());
        }
      }
    }
    return f9000301;
  }

  /**
   * businessType and trnsToken go to public fields. accounts rows use initTrnsfrAccount and
   * setTrnsfrAccount, while details rows use init and setItem. The two lists keep independent
   * indexes, each starting at 0. Any other name is ignored.
   */
  private IData parseF9000302(Element element) {
    F9000302 f9000302 = new F9000302();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("businessType")) {
        f9000302.businessType = field.getValue();
      } else if (field.getName().equals("trnsToken")) {
        f9000302.trnsToken = field.getValue();
      } else if (field.getName().equals("accounts")) {
        List<Element> listDetail = field.getChildren();
        f9000302.initTrnsfrAccount(listDetail.size());
        for (int j = 0; j < listDetail.size(); j++) {
          Element detail = listDetail.get(j);
          List<Element> listField = detail.getChildren();
          for (int q = 0; q < listField.size(); q++) {
            Element detailField = listField.get(q);
            String fieldName = detailField.getName();
            f9000302.setTrnsfrAccount(fieldName, j,
                detailField.getValue());
          }
        }
      } else if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        f9000302.init(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            f9000302.setItem(
                fieldName, j, inField.getValue()
            );
          }
        }
      }
    }
    return f9000302;
  }

  /**
   * Flat copy of direct children into set, in document order.
   */
  private IData parseF9000303(Element element) {
    F9000303 f9000303 = new F9000303();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      f9000303.set(dset.getName(), dset.getValue());
    }
    return f9000303;
  }

  /**
   * Mixes three kinds of handling: setters for the date and the loan and credit card rates, a
   * shared initRate sink for six rate blocks, and set for anything else. The first three setters
   * sit in standalone ifs, and the rate blocks form a separate chain, so some names take two
   * paths.
   */
  private IData parseFB000102(Element element) {
    FB000102 fB000102 = new FB000102();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      // date, loanAddRate1 and loanAddRate2 are tested by standalone ifs. After their setter runs,
      // each also passes through the chain below and reaches the final set call, so these three
      // values arrive twice.
      if (dset.getName().equals("date")) {
        fB000102.setDate(dset.getValue());
      }
      if (dset.getName().equals("loanAddRate1")) {
        fB000102.setLoanAddRate1(dset.getValue());
      }
      if (dset.getName().equals("loanAddRate2")) {
        fB000102.setLoanAddRate2(dset.getValue());
      }
      // This starts a new chain. CreditCardRate goes only to its setter. Each of the six rate
      // block names is flattened two levels: for every fieldset, the text of each leaf is passed
      // to initRate in document order.
      if (dset.getName().equals("CreditCardRate")) {
        fB000102.setCreditCardRate(dset.getValue());
      } else if (dset.getName().equals("BaseRate")) {
        // All six blocks feed the same initRate method, so their order in the response decides the
        // order of the calls. For example, BaseRate with 2 fieldsets of 4 leaves each makes 8
        // calls before the next block starts.
        List<Element> fieldsets = dset.getChildren();
        for (int k = 0; k < fieldsets.size(); k++) {
          Element fieldset = fieldsets.get(k);
          List<Element> fields = fieldset.getChildren();
          for (int i = 0; i < fields.size(); i++) {
            Element inField = fields.get(i);
            fB000102.initRate(inField.getValue());
          }
        }
      } else if (dset.getName().equals("BaseRateM")) {
        List<Element> fieldsets = dset.getChildren();
        for (int k = 0; k < fieldsets.size(); k++) {
          Element fieldset = fieldsets.get(k);
          List<Element> fields = fieldset.getChildren();
          for (int i = 0; i < fields.size(); i++) {
            Element inField = fields.get(i);
            fB000102.initRate(inField.getValue());
          }
        }
      } else if (dset.getName().equals("FDRate")) {
        List<Element> fieldsets = dset.getChildren();
        for (int k = 0; k < fieldsets.size(); k++) {
          Element fieldset = fieldsets.get(k);
          List<Element> fields = fieldset.getChildren();
          for (int i = 0; i < fields.size(); i++) {
            Element inField = fields.get(i);
            fB000102.initRate(inField.getValue());
          }
        }
      } else if (dset.getName().equals("FDRateM")) {
        List<Element> fieldsets = dset.getChildren();
        for (int k = 0; k < fieldsets.size(); k++) {
          Element fieldset = fieldsets.get(k);
          List<Element> fields = fieldset.getChildren();
          for (int i = 0; i < fields.size(); i++) {
            Element inField = fields.get(i);
            fB000102.initRate(inField.getValue());
          }
        }
      } else if (dset.getName().equals("BaseRate2")) {
        List<Element> fieldsets = dset.getChildren();
        for (int k = 0; k < fieldsets.size(); k++) {
          Element fieldset = fieldsets.get(k);
          List<Element> fields = fieldset.getChildren();
          for (int i = 0; i < fields.size(); i++) {
            Element inField = fields.get(i);
            fB000102.initRate(inField.getValue());
          }
        }
      } else if (dset.getName().equals("FDRate2")) {
        List<Element> fieldsets = dset.getChildren();
        for (int k = 0; k < fieldsets.size(); k++) {
          Element fieldset = fieldsets.get(k);
          List<Element> fields = fieldset.getChildren();
          for (int i = 0; i < fields.size(); i++) {
            Element inField = fields.get(i);
            fB000102.initRate(inField.getValue());
            // After every FDRate2 leaf, the current result of getCreditCardRate is also passed to
            // initRate, so each leaf yields two calls; 2 fieldsets of 3 leaves make 12 calls. The
            // credit card value used depends on whether a CreditCardRate child was read earlier in
            // this same response.
            fB000102.initRate(fB000102.getCreditCardRate());
          }
        }
      } else {
        // Names outside both chains reach set; the three standalone names above also land here.
        fB000102.set(dset.getName(), dset.getValue());
      }
    }
    return fB000102;
  }

  /**
   * txDate goes to setTxDate. FRLoanRates rows are sized with init and then filled with setItem,
   * indexed by position, without checking the row element names. Every other child goes to set.
   */
  private IData parseFB000105(Element element) {
    FB000105 fB000105 = new FB000105();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      if (dset.getName().equals("txDate")) {
        fB000105.setTxDate(dset.getValue());
      } else if (dset.getName().equals("FRLoanRates")) {
        List<Element> sets = dset.getChildren();
        fB000105.init(sets.size());
        for (int n = 0; n < sets.size(); n++) {
          List<Element> items = sets.get(n).getChildren();
          for (int m = 0; m < items.size(); m++) {
            Element item = items.get(m);
            fB000105
                .setItem(item.getName(), n, item.getValue());

          }
        }
      } else {
        fB000105.set(dset.getName(), dset.getValue());
      }
    }

    return fB000105;
  }

  /**
   * Creates the shared parser on the first call and returns the same object afterwards. The method
   * is synchronized, so two threads making the first call together cannot each create an instance.
   */
  public static synchronized ResponseParser getInstance() {

    if (instance == null) {
      instance = new ResponseParser();
    }
    return instance;
  }

  /**
   * Each direct child is passed to set by name, with its full descendant text as the value.
   */
  private IData parseF2100103(Element element) {

    F2100103 f2100103 = new F2100103();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f2100103
          .set(field.getName(), field.getValue());
    }
    return f2100103;
  }

  /**
   * Flat copy through set, one call per direct child; an empty element yields an untouched result.
   */
  private IData parseF2100104(Element element) {

    F2100104 f2100104 = new F2100104();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f2100104
          .set(field.getName(), field.getValue());
    }
    return f2100104;
  }

  /**
   * Only details rows, via init and setItem, and paginatedInfo fields, via set, are kept; scalar
   * children at the top level are dropped.
   */
  private IData parseF2100105(Element element) {
    F2100105 f2100105 = new F2100105();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);

      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        // Rows are indexed 0 to count - 1 in document order, and the count is fixed before any row
        // is written.
        f2100105.init(details.size());

        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            f2100105.setItem(
                fieldName, j, inField.getValue()
            );
          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          f2100105.set(fieldName, detail.getValue());
        }
      }

    }
    return f2100105;
  }

  /**
   * Flat copy of every direct child through set.
   */
  private IData parseF2100106(Element element) {
    F2100106 f2100106 = new F2100106();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f2100106
          .set(field.getName(), field.getValue());
    }
    return f2100106;
  }

  /**
   * The five balance names are checked with separate ifs and stored in public fields. They are not
   * excluded from the chain below, so each also reaches the final else and is passed to set. For
   * example, realBal sets the realBal field and also calls set("realBal", value).
   */
  private IData parseF2100201(Element element) {
    F2100201 f2100201 = new F2100201();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("realBal")) {
        // 實支餘額
        f2100201.realBal = field.getValue();

      }
      if (field.getName().equals("usefulBal")) {
        // 可支餘額
        f2100201.usefulBal = field.getValue();

      }
      if (field.getName().equals("saveBookBal")) {

        f2100201.saveBookBal = field.getValue();

      }
      if (field.getName().equals("freezeBal")) {
        // 凍結金額
        f2100201.freezeBal = field.getValue();

      }
      if (field.getName().equals("distrainBal")) {

        f2100201.distrainBal = field.getValue();

      }
      // This chain decides the second path for every child: details becomes rows, paginatedInfo is
      // flattened, and everything else, including the five balances, goes to set.
      if (field.getName().equals("details")) {
        List<Element> items = field.getChildren();
        f2100201.init(items.size());
        for (int j = 0; j < items.size(); j++) {
          Element item = items.get(j);
          List<Element> fields = item.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            f2100201.setItem(
                fieldName, j, inField.getValue()
            );
          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          f2100201.set(fieldName, detail.getValue());
        }
      } else {
        f2100201.set(field.getName(), field.getValue());
      }
    }

    return f2100201;
  }

  /**
   * Works like parseF2100201: each of the eight named deposit fields is written to its public
   * field and then, through the final else, also passed to set. details rows and paginatedInfo are
   * handled as in the other list parsers.
   */
  private IData parseF2100202(Element element) {

    F2100202 f2100202 = new F2100202();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("saveListNo")) {
        // 存單號碼
        f2100202.saveListNo = field.getValue();
      }
      if (field.getName().equals("saveListBal")) {
        // 存單餘額
        f2100202.saveListBal = field.getValue();
      }
      if (field.getName().equals("startInterestDay")) {
        // 起息日
        f2100202.startInterestDay = field.getValue();
      }
      if (field.getName().equals("rateType")) {
        // 利率代號
        f2100202.rateType = field.getValue();
      }
      if (field.getName().equals("depositDay")) {
        // 存款日
        f2100202.depositDay = field.getValue();
      }
      if (field.getName().equals("distrainBal")) {
        // 扣押餘額
        f2100202.distrainBal = field.getValue();
      }
      if (field.getName().equals("endAccountDay")) {
        // 結算日
        f2100202.endAccountDay = field.getValue();
      }
      if (field.getName().equals("rate")) {
        // 牌告利率
        f2100202.rate = field.getValue();
      }
      if (field.getName().equals("details")) {
        List<Element> items = field.getChildren();
        // init is given the number of details children before setItem fills rows 0 onward.
        f2100202.init(items.size());
        for (int j = 0; j < items.size(); j++) {
          Element item = items.get(j);
          List<Element> fields = item.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            f2100202.setItem(
                inField.getName(), j,
                inField.getValue()
            );
          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          f2100202.set(fieldName, detail.getValue());
        }
      } else {
        f2100202.set(field.getName(), field.getValue());
      }
    }
    return f2100202;
  }

  /**
   * Only the details block matters. Each of its direct children named detail passes its full text
   * to set under the fixed key certCN, so several detail children mean several set calls with that
   * one key, in document order. Top-level children other than details, and children of details not
   * named detail, are ignored.
   */
  private IData parseFD000101(Element element) {
    FD000101 fD000101 = new FD000101();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);

      if (dset.getName().equals("details")) {
        List<Element> details = dset.getChildren();
        for (int k = 0; k < details.size(); k++) {
          Element field = details.get(k);
          if (field.getName().equals("detail")) {
            fD000101.set("certCN", field.getValue());
          }
        }
      }
    }
    return fD000101;
  }

  /**
   * Flat copy: one set call per direct child, name and joined text.
   */
  private IData parseFD000102(Element element) {
    FD000102 fD000102 = new FD000102();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      fD000102.set(dset.getName(), dset.getValue());
    }
    return fD000102;
  }

  /**
   * Every direct child is passed to set in document order.
   */
  private IData parseFD000201(Element element) {
    FD000201 fD000201 = new FD000201();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      fD000201.set(dset.getName(), dset.getValue());
    }
    return fD000201;
  }

  /**
   * getName already returns a String, so the toString call passes the same name on unchanged.
   */
  private IData parseFD000301(Element element) {
    FD000301 fD000301 = new FD000301();
    List<Element> lsElement = element.getChildren();

    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      fD000301.set(dset.getName().toString(), dset
          .getValue());
    }

    return fD000301;
  }

  /**
   * Flat copy of direct children through set; toString on the name has no effect on the key.
   */
  private IData parseFD000401(Element element) {
    FD000401 fD000401 = new FD000401();
    List<Element> lsElement = element.getChildren();

    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      fD000401.set(dset.getName().toString(), dset
          .getValue());
    }
    return fD000401;
  }

  /**
   * Passes each direct child to set by name. Nested children contribute only their concatenated
   * text.
   */
  private IData parseFF000101(Element element) {
    FF000101 fF000101 = new FF000101();
    List<Element> lsElement = element.getChildren();

    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      fF000101.set(dset.getName().toString(), dset
          .getValue());
    }

    return fF000101;
  }

  /**
   * Flat copy through set; a response with no children returns the fresh object as built.
   */
  private IData parseFF000102(Element element) {

    FF000102 fF000102 = new FF000102();
    List<Element> lsElement = element.getChildren();

    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      fF000102.set(dset.getName().toString(), dset
          .getValue());
    }

    return fF000102;
  }

  /**
   * One set call per direct child, keyed by the element name.
   */
  private IData parseFF000103(Element element) {

    FF000103 fF000103 = new FF000103();
    List<Element> lsElement = element.getChildren();

    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      fF000103.set(dset.getName().toString(), dset
          .getValue());
    }

    return fF000103;
  }

  /**
   * Flat walk over direct children, each handed to set with its full descendant text.
   */
  private IData parseFF000104(Element element) {
    FF000104 fF000104 = new FF000104();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      fF000104.set(dset.getName().toString(), dset
          .getValue());
    }
    return fF000104;
  }

  /**
   * Copies each direct child into the result through set; duplicates are passed in document order.
   */
  private IData parseFG000101(Element element) {

    FG000101 fG000101 = new FG000101();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      fG000101.set(dset.getName().toString(), dset.getValue());
    }
    return fG000101;
  }

  /**
   * Unlike parseFG000101, reads the element itself: it makes one set call with the element's own
   * name and its whole descendant text. parseResponse uses it for code fg000201, so that code
   * yields an FG000101 object.
   */
  private IData parseFG000101Single(Element element) {
    FG000101 fG000101 = new FG000101();
    fG000101.set(element.getName(), element.getValue());
    return fG000101;
  }

  /**
   * Walks getChildren as raw Objects and casts each one. JDOM getChildren lists only Element
   * children, so the cast matches what the other parsers assume through List<Element>.
   */
  private IData parseFG000301(Element element) {
    FG000301 fG000301 = new FG000301();
    for (Object dset : element.getChildren()) {
      fG000301.set(((Element) dset).getName(), ((Element) dset).getValue());
    }
    return fG000301;
  }

  /**
   * Only the details block is read: init gets the row count, then each row's children go to
   * setItem with the row index. Scalar children are ignored.
   */
  private IData parseFG000401(Element element) {
    FG000401 fG000401 = new FG000401();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      if (dset.getName().equals("details")) {
        List<Element> sets = dset.getChildren();
        fG000401.init(sets.size());
        for (int n = 0; n < sets.size(); n++) {
          List<Element> items = sets.get(n).getChildren();
          for (int m = 0; m < items.size(); m++) {
            Element item = items.get(m);
            fG000401
                .setItem(item.getName(), n, item.getValue());

          }
        }
      }
    }
    return fG000401;
  }

  /**
   * Flat copy of direct children through set.
   */
  private IData parseFG000402(Element element) {
    FG000402 fG000402 = new FG000402();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fG000402.set(field.getName(), field.getValue());
    }
    return fG000402;
  }

  /**
   * Reads only details rows, sized by init before setItem; every other top-level child is dropped.
   */
  private IData parseFG000403(Element element) {
    FG000403 fG000403 = new FG000403();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("details")) {
        List<Element> sets = field.getChildren();
        fG000403.init(sets.size());
        for (int n = 0; n < sets.size(); n++) {
          List<Element> items = sets.get(n).getChildren();
          for (int m = 0; m < items.size(); m++) {
            Element item = items.get(m);
            fG000403
                .setItem(item.getName(), n, item.getValue());

          }
        }
      }
    }
    return fG000403;
  }

  /**
   * One set call per direct child, name as key.
   */
  private IData parseFG000404(Element element) {

    FG000404 fG000404 = new FG000404();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      fG000404.set(dset.getName(), dset.getValue());
    }
    return fG000404;
  }

  /**
   * Reads only canAgreeAccounts. Each of its children is one row whose fields go to setItem with
   * the row index, after init has been given the row count.
   */
  private IData parseFG000405(Element element) {
    FG000405 fG000405 = new FG000405();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("canAgreeAccounts")) {
        List<Element> sets = field.getChildren();
        fG000405.init(sets.size());
        for (int n = 0; n < sets.size(); n++) {
          List<Element> items = sets.get(n).getChildren();
          for (int m = 0; m < items.size(); m++) {
            Element item = items.get(m);
            fG000405
                .setItem(item.getName(), n, item.getValue());
          }
        }
      }
    }
    return fG000405;
  }

  /**
   * Flat copy of direct children through set, in document order.
   */
  private IData parseFG000406(Element element) {
    FG000406 fG000406 = new FG000406();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fG000406.set(field.getName(), field.getValue());
    }
    return fG000406;
  }

  /**
   * Passes every direct child to set; nested elements arrive as joined text.
   */
  private IData parseFG000501(Element element) {
    FG000501 fG000501 = new FG000501();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      fG000501.set(dset.getName(), dset.getValue());
    }
    return fG000501;
  }

  /**
   * Flat walk: each direct child's name and value go to set.
   */
  private IData parseFG000601(Element element) {

    FG000601 fg000601 = new FG000601();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      fg000601.set(dset.getName(), dset.getValue());
    }
    return fg000601;

  }

  /**
   * cardDate and cardTime go to setters, details rows to init and setItem, and every other child
   * to set. The names are in one else-if chain, so each child takes exactly one path.
   */
  private IData parseFB000103(Element element) {

    FB000103 fB000103 = new FB000103();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      if (dset.getName().equals("cardDate")) {
        fB000103.setCardDate(dset.getValue());
      } else if (dset.getName().equals("cardTime")) {
        fB000103.setCardTime(dset.getValue());
      } else if (dset.getName().equals("details")) {
        List<Element> details = dset.getChildren();
        fB000103.init(details.size());
        for (int m = 0; m < details.size(); m++) {
          Element detail = details.get(m);
          List<Element> fields = detail.getChildren();
          for (int n = 0; n < fields.size(); n++) {
            Element field = fields.get(n);
            String name = field.getName();
            fB000103
                .setItem(name, m, field.getValue());
          }
        }
      } else {
        fB000103.set(dset.getName(), dset.getValue());
      }
    }

    return fB000103;
  }

  /**
   * Reads accounts for a transfer. trnsOutAccts rows always go to initOut and setOutItem. The two
   * in-account lists, trnsInAccts and commonTrnsInAccts, are filtered when SslotpState reports a
   * forward agree transfer, and otherwise copied as they are. The five scalar names use setters,
   * and anything else goes to set.
   */
  private IData parseF4000101(Element element) {
    F4000101 f4000101 = new F4000101();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("businessType")) {
        f4000101.setBusinessType(field.getValue());
      } else if (field.getName().equals("nextBusinessDate")) {
        f4000101.setNextBusinessDate(field.getValue());
      } else if (field.getName().equals("trnsToken")) {
        f4000101.setTrnsToken(field.getValue());
      } else if (field.getName().equals("allowNonAgreeAcctFlag")) {
        f4000101.setAllowNonAgreeAcctFlag(field
            .getValue());
      } else if (field.getName().equals("NonAgreeAcctListFlag")) {
        f4000101.setNonAgreeAcctListFlag(field.getValue());
      } else if (field.getName().equals("trnsOutAccts")) {
        List<Element> sets = field.getChildren();
        // initOut is sized with every trnsOutAccts child, and each child's fields go to setOutItem
        // by position; these rows are never filtered.
        f4000101.initOut(sets.size());
        for (int n = 0; n < sets.size(); n++) {
          List<Element> items = sets.get(n).getChildren();
          for (int m = 0; m < items.size(); m++) {
            Element item = items.get(m);
            f4000101.setOutItem(item.getName(), n,
                item.getValue());
          }
        }
      } else if (field.getName().equals("trnsInAccts")) {
        List<Element> sets = field.getChildren();
        List<Element> filteredSets;
        // The global transfer type is read from SslotpState at parse time, so the same response
        // can yield different in-account lists depending on what that state holds when
        // parseResponse runs.
        if (TransferType.ForwardAgreeTransfer == SslotpState
            .getInstance().getTransferType()) {
          // 正向約定轉帳要 filter trnsInSetType = 1 的帳號
          filteredSets = new ArrayList<Element>();
          // A set is added once for each matching child, so a set with trnsInSetType twice at
          // value 1 would be added twice, and a set with no trnsInSetType child is dropped. For
          // example, three sets with types 1, 2 and 1 keep the first and third sets as rows 0 and
          // 1.
          for (int n = 0; n < sets.size(); n++) {
            List<Element> items = sets.get(n).getChildren();
            for (int m = 0; m < items.size(); m++) {
              Element item = items.get(m);
              if ("trnsInSetType".equals(item.getName()) && "1".equals(item.getValue())) {
                filteredSets.add(sets.get(n));
              }
            }
          }
        } else {
          filteredSets = sets;
        }
        // Row indexes follow the filtered list, not the original positions, so the rows stay
        // compact from 0 to the kept count minus 1.
        f4000101.initTo(filteredSets.size());
        for (int n = 0; n < filteredSets.size(); n++) {
          List<Element> items = filteredSets.get(n).getChildren();
          for (int m = 0; m < items.size(); m++) {
            Element item = items.get(m);
            f4000101.setToItem(item.getName(), n,
                item.getValue());
          }
        }
      } else if (field.getName().equals("commonTrnsInAccts")) {
        List<Element> sets = field.getChildren();
        List<Element> filteredSets;
        // The same transfer-type check as for trnsInAccts, made again with a fresh read of
        // SslotpState.
        if (TransferType.ForwardAgreeTransfer == SslotpState
            .getInstance().getTransferType()) {
          // 正向約定轉帳要 filter commonInSetType != 2 的帳號
          filteredSets = new ArrayList<Element>();
          for (int n = 0; n < sets.size(); n++) {
            List<Element> items = sets.get(n).getChildren();
            for (int m = 0; m < items.size(); m++) {
              Element item = items.get(m);
              // Keeps each set whose commonInSetType is anything other than "2", including empty
              // text. A set with no commonInSetType child is dropped, because the name must match
              // before the value is tested. For example, types 1, 2 and 3 keep the first and third
              // sets.
              if ("commonInSetType".equals(item.getName()) && !"2".equals(item.getValue())) {
                filteredSets.add(sets.get(n));
              }
            }
          }
        } else {
          filteredSets = sets;
        }
        // initCommonInAcct is sized from the filtered count, and setCommonItem then fills compact
        // indexes from 0.
        f4000101.initCommonInAcct(filteredSets.size());
        for (int n = 0; n < filteredSets.size(); n++) {
          List<Element> items = filteredSets.get(n).getChildren();
          for (int m = 0; m < items.size(); m++) {
            Element item = items.get(m);
            f4000101.setCommonItem(item.getName(),
                n, item.getValue());
          }
        }
      } else {
        // Names not claimed by the chain, including any unlisted scalar, go to set.
        f4000101.set(field.getName(), field.getValue());
      }
    }
    return f4000101;
  }

  /**
   * Sixteen known names are assigned straight to public fields of the result, and any other child
   * goes to set. A child therefore takes one path only: a listed name never reaches set.
   */
  private IData parseF4000102(Element element) {
    F4000102 f4000102 = new F4000102();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("custId")) {
        f4000102.custId = field.getValue();
      } else if (field.getName().equals("hostCode")) {
        f4000102.hostCode = field.getValue();
      } else if (field.getName().equals("trnsNo")) {
        f4000102.trnsNo = field.getValue();
      } else if (field.getName().equals("trnsDateTime")) {
        f4000102.trnsDateTime = field.getValue();
      } else if (field.getName().equals("recordDate")) {
        f4000102.recordDate = field.getValue();
      } else if (field.getName().equals("trnsfrOutAccnt")) {
        f4000102.trnsfrOutAccnt = field.getValue();
      } else if (field.getName().equals("trnsfrInBank")) {
        f4000102.trnsfrInBank = field.getValue();
      } else if (field.getName().equals("trnsfrInBankName")) {
        f4000102.trnsfrInBankName = field.getValue();
      } else if (field.getName().equals("trnsfrInAccnt")) {
        f4000102.trnsfrInAccnt = field.getValue();
      } else if (field.getName().equals("trnsfrAmount")) {
        f4000102.trnsfrAmount = field.getValue();
      } else if (field.getName().equals("trnsfrFee")) {
        f4000102.trnsfrFee = field.getValue();
      } else if (field.getName().equals("trnsfrOutAccntBal")) {
        f4000102.trnsfrOutAccntBal = field.getValue();
      } else if (field.getName().equals("notePayer")) {
        f4000102.notePayer = field.getValue();
      } else if (field.getName().equals("notePayee")) {
        f4000102.notePayee = field.getValue();
      } else if (field.getName().equals("hostCodeMsg")) {
        f4000102.hostCodeMsg = field.getValue();
      } else if (field.getName().equals("trnsRsltCode")) {
        f4000102.trnsRsltCode = field.getValue();
      } else {
        f4000102.set(field.getName(), field.getValue());
      }
    }
    return f4000102;
  }

  /**
   * Reads only details rows. init receives the row count, and then each row's children go to
   * setItem with the row index.
   */
  private IData parseF4000103(Element element) {
    F4000103 f4000103 = new F4000103();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("details")) {
        List<Element> items = field.getChildren();
        f4000103.init(items.size());
        for (int j = 0; j < items.size(); j++) {
          Element item = items.get(j);
          List<Element> fields = item.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            f4000103.setItem(
                fieldName, j, inField.getValue()
            );
          }
        }
      }
    }
    return f4000103;
  }

  /**
   * Flat copy of every direct child through set.
   */
  private IData parseF4000401(Element element) {
    F4000401 f4000401 = new F4000401();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f4000401.set(field.getName(), field.getValue());
    }
    return f4000401;
  }

  /**
   * trnsToken goes to a public field, details rows to init and setItem, and paginatedInfo children
   * are flattened into set. Any other top-level child is dropped, because the chain has no final
   * else.
   */
  private IData parseF4000501(Element element) {
    F4000501 f4000501 = new F4000501();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("trnsToken")) {
        f4000501.trnsToken = field.getValue();
      } else if (field.getName().equals("details")) {
        List<Element> items = field.getChildren();
        f4000501.init(items.size());
        for (int j = 0; j < items.size(); j++) {
          Element item = items.get(j);
          List<Element> fields = item.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            f4000501.setItem(
                fieldName, j, inField.getValue()
            );
          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int j = 0; j < pInfo.size(); j++) {
          Element detail = pInfo.get(j);
          String fieldName = detail.getName();
          f4000501.set(fieldName, detail.getValue());
        }
      }
    }
    return f4000501;
  }

  /**
   * Six named result fields are assigned directly; every other child, such as a field added to the
   * response later, is passed to set.
   */
  private IData parseF4000502(Element element) {
    F4000502 f4000502 = new F4000502();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("custId")) {
        f4000502.custId = field.getValue();
      } else if (field.getName().equals("hostCode")) {
        f4000502.hostCode = field.getValue();
      } else if (field.getName().equals("trnsNo")) {
        f4000502.trnsNo = field.getValue();
      } else if (field.getName().equals("trnsDateTime")) {
        f4000502.trnsDateTime = field.getValue();
      } else if (field.getName().equals("hostCodeMsg")) {
        f4000502.hostCodeMsg = field.getValue();
      } else if (field.getName().equals("trnsRsltCode")) {
        f4000502.trnsRsltCode = field.getValue();
      } else {
        f4000502.set(field.getName(), field.getValue());
      }
    }
    return f4000502;
  }

  /**
   * Fills three independent row lists, outgoing accounts, incoming accounts and currencies, each
   * sized by its own init method before its setter runs. Indexes restart at 0 for every list.
   * businessType and trnsToken use setters, and remaining names go to set.
   */
  private IData parseF5000101(Element element) {
    F5000101 f5000101 = new F5000101();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("businessType")) {
        f5000101.setBusinessType(field.getValue());
      } else if (field.getName().equals("trnsToken")) {
        f5000101.setTrnsToken(field.getValue());
      } else if (field.getName().equals("trnsOutAccts")) {
        List<Element> sets = field.getChildren();
        f5000101.initOut(sets.size());
        for (int n = 0; n < sets.size(); n++) {
          List<Element> items = sets.get(n).getChildren();
          for (int m = 0; m < items.size(); m++) {
            Element item = items.get(m);
            f5000101.setOutItem(item.getName(), n,
                item.getValue());

          }
        }
      } else if (field.getName().equals("trnsInAccts")) {
        List<Element> sets = field.getChildren();
        f5000101.initTo(sets.size());
        for (int n = 0; n < sets.size(); n++) {
          List<Element> items = sets.get(n).getChildren();
          for (int m = 0; m < items.size(); m++) {
            Element item = items.get(m);
            f5000101.setToItem(item.getName(), n,
                item.getValue());

          }
        }
      } else if (field.getName().equals("trnsCurrs")) {
        List<Element> sets = field.getChildren();
        f5000101.initCurrs(sets.size());
        for (int n = 0; n < sets.size(); n++) {
          List<Element> items = sets.get(n).getChildren();
          for (int m = 0; m < items.size(); m++) {
            Element item = items.get(m);
            f5000101.setCurrs(item.getName(), n,
                item.getValue());

          }
        }
      } else {
        f5000101.set(field.getName(), field.getValue());
      }
    }
    return f5000101;
  }

  /**
   * Passes each direct child to set by name.
   */
  private IData parseF5000102(Element element) {
    F5000102 f5000102 = new F5000102();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f5000102.set(field.getName(), field.getValue());
    }
    return f5000102;
  }

  /**
   * One set call per direct child, in document order.
   */
  private IData parseF5000103(Element element) {
    F5000103 f5000103 = new F5000103();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f5000103.set(field.getName(), field.getValue());
    }
    return f5000103;
  }

  /**
   * Flat copy of direct children through set; nested content arrives as joined text.
   */
  private IData parseF5000104(Element element) {
    F5000104 f5000104 = new F5000104();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f5000104.set(field.getName(), field.getValue());
    }
    return f5000104;
  }

  /**
   * Keeps details rows, through init and setItem, and paginatedInfo children, through set; other
   * top-level children are discarded.
   */
  private IData parseFB000301(Element element) {
    FB000301 fB000301 = new FB000301();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      if (dset.getName().equals("details")) {
        List<Element> details = dset.getChildren();
        fB000301.init(details.size());
        for (int m = 0; m < details.size(); m++) {
          Element detail = details.get(m);
          List<Element> fields = detail.getChildren();
          for (int n = 0; n < fields.size(); n++) {
            Element field = fields.get(n);
            String name = field.getName().toString();
            fB000301.setItem(name, m, field.getValue());
          }
        }
      } else if (dset.getName().equals("paginatedInfo")) {
        List<Element> fieldsSet = dset.getChildren();
        for (int n = 0; n < fieldsSet.size(); n++) {
          Element field = fieldsSet.get(n);
          String name = field.getName().toString();
          fB000301.set(name, field.getValue());
        }
      }
    }
    return fB000301;
  }

  /**
   * details rows go through init and setItem, and every other child, including any paging block as
   * joined text, goes to set.
   */
  private IData parseFB000302(Element element) {
    FB000302 fB000302 = new FB000302();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      if (dset.getName().equals("details")) {
        List<Element> details = dset.getChildren();
        fB000302.init(details.size());
        for (int m = 0; m < details.size(); m++) {
          Element detail = details.get(m);
          List<Element> fields = detail.getChildren();
          for (int n = 0; n < fields.size(); n++) {
            Element field = fields.get(n);
            String name = field.getName().toString();
            fB000302.setItem(name, m, field.getValue());
          }
        }
      } else {
        fB000302.set(dset.getName(), dset.getValue());
      }
    }
    return fB000302;
  }

  /**
   * Same handling as parseFB000301: details rows plus flattened paginatedInfo; nothing else is
   * kept.
   */
  private IData parseFB000501(Element element) {
    FB000501 fB000501 = new FB000501();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      if (dset.getName().equals("details")) {
        List<Element> details = dset.getChildren();
        fB000501.init(details.size());
        for (int m = 0; m < details.size(); m++) {
          Element detail = details.get(m);
          List<Element> fields = detail.getChildren();
          for (int n = 0; n < fields.size(); n++) {
            Element field = fields.get(n);
            String name = field.getName().toString();
            fB000501.setItem(name, m, field.getValue());
          }
        }
      } else if (dset.getName().equals("paginatedInfo")) {
        List<Element> fieldsSet = dset.getChildren();
        for (int n = 0; n < fieldsSet.size(); n++) {
          Element field = fieldsSet.get(n);
          String name = field.getName().toString();
          fB000501.set(name, field.getValue());
        }
      }
    }
    return fB000501;
  }

  /**
   * Uses the two-argument setItem for each direct child instead of set. There is no row index and
   * no nesting, so each child is one name and value pair.
   */
  private IData parseFB000502(Element element) {

    FB000502 fB000502 = new FB000502();
    List<Element> field = element.getChildren();
    for (int i = 0; i < field.size(); i++) {
      Element dField = field.get(i);
      fB000502.setItem(dField.getName()
          .toString(), dField.getValue());
    }
    return fB000502;
  }

  /**
   * BannerDetails children are rows sized by initItem before setItem fills them by index; every
   * other direct child goes to set.
   */
  private IData parseFB000503(Element element) {

    FB000503 fB000503 = new FB000503();
    List<Element> field = element.getChildren();
    for (int i = 0; i < field.size(); i++) {
      Element dField = field.get(i);
      String name = dField.getName();
      if (name.equals("BannerDetails")) {
        List<Element> fields = dField.getChildren();
        fB000503.initItem(fields.size());
        for (int m = 0; m < fields.size(); m++) {
          Element detail = fields.get(m);
          List<Element> mfields = detail.getChildren();
          for (int n = 0; n < mfields.size(); n++) {
            Element detailField = mfields.get(n);
            fB000503.setItem(detailField.getName(), m,
                detailField.getValue());
          }
        }
      } else {
        fB000503.set(name, dField.getValue());
      }
    }
    return fB000503;
  }

  /**
   * txDate goes to its setter, details rows to init and setItem, and everything else to set, each
   * child taking exactly one path.
   */
  private IData parseFB000106(Element element) {

    FB000106 fB000106 = new FB000106();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      if (dset.getName().equals("txDate")) {
        fB000106.setTxDate(dset.getValue());
      } else if (dset.getName().equals("details")) {
        List<Element> details = dset.getChildren();
        fB000106.init(details.size());
        for (int m = 0; m < details.size(); m++) {
          Element detail = details.get(m);
          List<Element> fields = detail.getChildren();
          for (int n = 0; n < fields.size(); n++) {
            Element field = fields.get(n);
            String name = field.getName().toString();
            fB000106
                .setItem(name, m, field.getValue());
          }
        }
      } else {
        fB000106.set(dset.getName(), dset.getValue());
      }
    }
    return fB000106;
  }

  /**
   * Same three-way split as parseFB000106: txDate setter, details rows, and set for all other
   * children.
   */
  private IData parseFB000107(Element element) {

    FB000107 fB000107 = new FB000107();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      if (dset.getName().equals("txDate")) {
        fB000107.setTxDate(dset.getValue());
      } else if (dset.getName().equals("details")) {
        List<Element> details = dset.getChildren();
        fB000107.init(details.size());
        for (int m = 0; m < details.size(); m++) {
          Element detail = details.get(m);
          List<Element> fields = detail.getChildren();
          for (int n = 0; n < fields.size(); n++) {

            Element field = fields.get(n);
            String name = field.getName();
            fB000107
                .setItem(name, m, field.getValue());
          }
        }
      } else {
        fB000107.set(dset.getName(), dset.getValue());
      }
    }
    return fB000107;
  }

  /**
   * details rows go to init and setItem, and every other direct child goes to set.
   */
  private IData parseFB000201(Element element) {
    FB000201 fB000201 = new FB000201();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      if (dset.getName().equals("details")) {
        List<Element> details = dset.getChildren();
        fB000201.init(details.size());
        for (int m = 0; m < details.size(); m++) {
          Element detail = details.get(m);
          List<Element> fields = detail.getChildren();
          for (int n = 0; n < fields.size(); n++) {
            Element field = fields.get(n);
            String name = field.getName().toString();
            fB000201
                .setItem(name, m, field.getValue());
          }
        }
      } else {
        fB000201.set(dset.getName(), dset.getValue());
      }
    }
    return fB000201;
  }

  /**
   * details rows, flattened paginatedInfo fields, and a final set for all remaining children, so
   * every top-level child reaches the result in some form.
   */
  private IData parseF2000101(Element element) {
    F2000101 f2000101 = new F2000101();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);

      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        f2000101.init(details.size());

        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            f2000101.setItem(
                fieldName, j, inField.getValue()
            );
          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          f2000101.set(fieldName, detail.getValue());
        }
      } else {
        f2000101.set(field.getName(), field.getValue());
      }
    }
    return f2000101;

  }

  /**
   * Same three-way handling as parseF2000101: rows, paging fields, and everything else through
   * set.
   */
  private IData parseF2000201(Element element) {
    F2000201 f2000201 = new F2000201();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);

      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        f2000201.init(details.size());

        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            f2000201.setItem(
                fieldName, j, inField.getValue()
            );
          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          f2000201.set(fieldName, detail.getValue());
        }
      } else {
        f2000201.set(field.getName(), field.getValue());
      }
    }
    return f2000201;

  }

  /**
   * totalAmount is assigned to a public field in a standalone if and then, because it matches
   * neither name below, also reaches the final else and is passed to set.
   */
  private IData parseF2000301(Element element) {

    F2000301 f2000301 = new F2000301();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);

      if (field.getName().equals("totalAmount")) {
        // 總金額
        f2000301.totalAmount = field.getValue();

      }
      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        f2000301.init(details.size());

        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            f2000301.setItem(
                fieldName, j, inField.getValue()
            );

          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          f2000301.set(fieldName, detail
              .getValue());
        }
      } else {
        f2000301.set(field.getName(), field
            .getValue());
      }
    }

    return f2000301;
  }

  /**
   * details rows, paginatedInfo fields and a fallback set for the remaining children.
   */
  private IData parseF2000401(Element element) {

    F2000401 f2000401 = new F2000401();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);

      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        f2000401.init(details.size());

        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            f2000401.setItem(
                fieldName, j, inField.getValue()
            );
          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          f2000401.set(fieldName, detail.getValue());
        }
      } else {
        f2000401.set(field.getName(), field.getValue());
      }
    }

    return f2000401;
  }

  /**
   * Same structure as parseF2000401: rows through init and setItem, paging fields and other
   * children through set.
   */
  private IData parseF2000402(Element element) {
    F2000402 f2000402 = new F2000402();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);

      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        f2000402.init(details.size());

        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            f2000402.setItem(
                fieldName, j, inField.getValue()
            );
          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          f2000402.set(fieldName, detail.getValue());
        }
      } else {
        f2000402.set(field.getName(), field.getValue());
      }
    }

    return f2000402;
  }

  /**
   * Only details rows and paginatedInfo fields are kept; other top-level children are dropped.
   */
  private IData parseF2100101(Element element) {
    F2100101 f2100101 = new F2100101();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);

      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        f2100101.init(details.size());

        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            f2100101.setItem(
                fieldName, j, inField.getValue()
            );
          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          f2100101.set(fieldName, detail.getValue());
        }
      }
    }
    return f2100101;

  }

  /**
   * Keeps details rows and paginatedInfo fields only, like parseF2100101.
   */
  private IData parseF2100102(Element element) {
    F2100102 f2100102 = new F2100102();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);

      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        f2100102.init(details.size());

        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            f2100102.setItem(
                fieldName, j, inField.getValue()
            );
          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          f2100102.set(fieldName, detail.getValue());
        }
      }
    }
    return f2100102;

  }

  /**
   * Every direct child except details is passed to set. The details block is skipped entirely, so
   * its rows never reach the result.
   */
  private IData parseF1000100(Element element) {

    F1000100 f1000100 = new F1000100();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);

      if (!field.getName().equals("details")) {
        f1000100.set(field.getName().toString(), field
            .getValue());
      }
    }

    return f1000100;
  }

  /**
   * details rows, paginatedInfo fields, and a final set for everything else.
   */
  private IData parseFI000304(Element element) {

    FI000304 fI000304 = new FI000304();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);

      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        fI000304.init(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            fI000304
                .setItem(fieldName, j, inField.getValue());
          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          fI000304.set(fieldName, detail.getValue());
        }
      } else {
        fI000304.set(field.getName(), field.getValue());
      }
    }
    return fI000304;
  }

  /**
   * Fills four independent lists: Taiwan-dollar out accounts, foreign out accounts, trust accounts
   * and package lists. Each has its own init method called with the child count before its setter
   * fills rows from index 0. Names outside the four go to set.
   */
  private IData parseFI000401(Element element) {

    FI000401 fI000401 = new FI000401();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);

      if (field.getName().equals("twOutAcnts")) {
        List<Element> details = field.getChildren();
        fI000401.initTwOut(details.size());

        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            fI000401.setTwOutItem(
                fieldName, j, inField.getValue()
            );
          }
        }
      } else if (field.getName().equals("frgnOutAcnts")) {
        List<Element> details = field.getChildren();
        fI000401.initForeignOut(details.size());

        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            fI000401.setForeignOutItem(
                fieldName, j, inField.getValue()
            );
          }
        }
      } else if (field.getName().equals("trustAcnts")) {
        List<Element> details = field.getChildren();
        fI000401.initTrustAcnt(details.size());

        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            fI000401.setTrustAcntItem(
                fieldName, j, inField.getValue()
            );
          }
        }
      } else if (field.getName().equals("pkgLists")) {
        List<Element> details = field.getChildren();
        fI000401.initPkgList(details.size());

        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            fI000401.setPkgListItem(
                fieldName, j, inField.getValue()
            );
          }
        }
      } else {
        fI000401.set(field.getName(), field.getValue());
      }
    }
    return fI000401;
  }

  /**
   * Two independent row lists, fundLists and companyLists, each sized before being filled; every
   * other child goes to set.
   */
  private IData parseFI000402(Element element) {

    FI000402 fI000402 = new FI000402();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);

      if (field.getName().equals("fundLists")) {
        List<Element> details = field.getChildren();
        fI000402.initFundListItem(details.size());

        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            fI000402.setFundListItem(
                fieldName, j, inField.getValue()
            );
          }
        }
      } else if (field.getName().equals("companyLists")) {
        List<Element> details = field.getChildren();
        fI000402.initCompanyListItem(details.size());

        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            fI000402.setCompanyListItem(
                fieldName, j, inField.getValue()
            );
          }
        }
      } else {
        fI000402.set(field.getName(), field.getValue());
      }
    }
    return fI000402;
  }

  /**
   * Flat copy of each direct child through set.
   */
  private IData parseFI000403(Element element) {
    FI000403 fI000403 = new FI000403();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fI000403.set(field.getName(), field.getValue());
    }
    return fI000403;
  }

  /**
   * One set call per direct child, keyed by name.
   */
  private IData parseFI000404(Element element) {
    FI000404 fI000404 = new FI000404();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fI000404.set(field.getName(), field.getValue());
    }
    return fI000404;
  }

  /**
   * Passes every direct child to set in document order.
   */
  private IData parseFI000405(Element element) {
    FI000405 fI000405 = new FI000405();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fI000405.set(field.getName(), field.getValue());
    }
    return fI000405;
  }

  /**
   * Flat copy through set; nested children contribute only their joined text.
   */
  private IData parseFI000406(Element element) {
    FI000406 fI000406 = new FI000406();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fI000406.set(field.getName(), field.getValue());
    }
    return fI000406;
  }

  /**
   * Each direct child is handed to set by name.
   */
  private IData parseFI000407(Element element) {
    FI000407 fI000407 = new FI000407();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fI000407.set(field.getName(), field.getValue());
    }
    return fI000407;
  }

  /**
   * Flat walk over direct children into set.
   */
  private IData parseFI000408(Element element) {
    FI000408 fI000408 = new FI000408();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fI000408.set(field.getName(), field.getValue());
    }
    return fI000408;
  }

  /**
   * details rows through init and setItem; every other direct child goes to set.
   */
  private IData parseFI000305(Element element) {
    FI000305 fI000305 = new FI000305();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        fI000305.init(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            fI000305
                .setItem(fieldName, j, inField.getValue());
          }
        }
      } else {
        fI000305.set(field.getName(), field.getValue());
      }
    }
    return fI000305;
  }

  /**
   * Same split as parseFI000305: details rows, and set for the rest.
   */
  private IData parseFI000306(Element element) {
    FI000306 fI000306 = new FI000306();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        fI000306.init(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            fI000306
                .setItem(fieldName, j, inField.getValue());
          }
        }
      } else {
        fI000306.set(field.getName(), field.getValue());
      }
    }
    return fI000306;
  }

  /**
   * details rows, flattened paginatedInfo fields, and a final set for other children.
   */
  private IData parseFI000501(Element element) {
    FI000501 fI000501 = new FI000501();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        fI000501.init(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            fI000501
                .setItem(fieldName, j, inField.getValue());
          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          fI000501.set(fieldName, detail.getValue());
        }
      } else {
        fI000501.set(field.getName(), field.getValue());
      }
    }
    return fI000501;
  }

  /**
   * trnsAccts rows are sized with initListItem before setItem fills them by index; everything else
   * goes to set.
   */
  private IData parseFI000502(Element element) {
    FI000502 fI000502 = new FI000502();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("trnsAccts")) {
        List<Element> details = field.getChildren();
        fI000502.initListItem(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            fI000502
                .setItem(fieldName, j, inField.getValue());
          }
        }
      } else {
        fI000502.set(field.getName(), field.getValue());
      }
    }
    return fI000502;
  }

  /**
   * Flat copy of direct children through set.
   */
  private IData parseFI000503(Element element) {
    FI000503 fI000503 = new FI000503();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fI000503.set(field.getName(), field.getValue());
    }
    return fI000503;
  }

  /**
   * One set call per direct child.
   */
  private IData parseFI000504(Element element) {
    FI000504 fI000504 = new FI000504();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fI000504.set(field.getName(), field.getValue());
    }
    return fI000504;
  }

  /**
   * Passes each direct child's name and text to set.
   */
  private IData parseFI000505(Element element) {
    FI000505 fI000505 = new FI000505();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fI000505.set(field.getName(), field.getValue());
    }
    return fI000505;
  }

  /**
   * Flat copy through set, in document order.
   */
  private IData parseFI000506(Element element) {
    FI000506 fI000506 = new FI000506();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fI000506.set(field.getName(), field.getValue());
    }
    return fI000506;
  }

  /**
   * Each direct child goes to set; an empty element yields an untouched result.
   */
  private IData parseFI000507(Element element) {
    FI000507 fI000507 = new FI000507();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fI000507.set(field.getName(), field.getValue());
    }
    return fI000507;
  }

  /**
   * Flat walk into set, one call per child.
   */
  private IData parseFI000508(Element element) {
    FI000508 fI000508 = new FI000508();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fI000508.set(field.getName(), field.getValue());
    }
    return fI000508;
  }

  /**
   * Passes every direct child to set by name.
   */
  private IData parseFI000509(Element element) {
    FI000509 fI000509 = new FI000509();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fI000509.set(field.getName(), field.getValue());
    }
    return fI000509;
  }

  /**
   * Flat copy of direct children.
   */
  private IData parseFI000510(Element element) {
    FI000510 fI000510 = new FI000510();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fI000510.set(field.getName(), field.getValue());
    }
    return fI000510;
  }

  /**
   * One set call per direct child, joined descendant text as the value.
   */
  private IData parseFI000511(Element element) {
    FI000511 fI000511 = new FI000511();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fI000511.set(field.getName(), field.getValue());
    }
    return fI000511;
  }

  /**
   * Each direct child is passed to set, in document order.
   */
  private IData parseFI000512(Element element) {
    FI000512 fI000512 = new FI000512();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fI000512.set(field.getName(), field.getValue());
    }
    return fI000512;
  }

  /**
   * details rows, paginatedInfo fields, and set for all remaining children.
   */
  private IData parseFI000601(Element element) {
    FI000601 fI000601 = new FI000601();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        fI000601.init(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            fI000601
                .setItem(fieldName, j, inField.getValue());
          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          fI000601.set(fieldName, detail.getValue());
        }
      } else {
        fI000601.set(field.getName(), field.getValue());
      }
    }
    return fI000601;
  }

  /**
   * Flat copy of direct children through set.
   */
  private IData parseFI000602(Element element) {
    FI000602 fI000602 = new FI000602();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fI000602.set(field.getName(), field.getValue());
    }
    return fI000602;
  }

  /**
   * Same three-way handling as parseFI000601: rows, paging fields, and the rest through set.
   */
  private IData parseFI000605(Element element) {
    FI000605 fI000605 = new FI000605();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        fI000605.init(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            fI000605
                .setItem(fieldName, j, inField.getValue());
          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          fI000605.set(fieldName, detail.getValue());
        }
      } else {
        fI000605.set(field.getName(), field.getValue());
      }
    }
    return fI000605;
  }

  /**
   * Passes each direct child to set.
   */
  private IData parseFG000602(Element element) {
    FG000602 fG000602 = new FG000602();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fG000602.set(field.getName(), field.getValue());
    }
    return fG000602;
  }

  /**
   * custId and trnsAcctNo go to public fields, and trnsOutAccts rows to init and setItem; any
   * other top-level child is dropped.
   */
  private IData parseFH000101(Element element) {
    FH000101 fH000101 = new FH000101();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("custId")) {
        fH000101.custId = field.getValue();
      } else if (field.getName().equals("trnsAcctNo")) {
        fH000101.trnsAcctNo = field.getValue();
      } else if (field.getName().equals("trnsOutAccts")) {
        List<Element> details = field.getChildren();
        fH000101.init(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            fH000101
                .setItem(fieldName, j, inField.getValue());
          }
        }
      }
    }
    return fH000101;
  }

  /**
   * Flat copy of direct children through set.
   */
  private IData parseFH000102(Element element) {
    FH000102 fH000102 = new FH000102();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fH000102.set(field.getName(), field.getValue());
    }
    return fH000102;
  }

  /**
   * Every child other than details goes to set, and details rows are sized with initItem before
   * setItem fills them by row index.
   */
  private IData parseFH000103(Element element) {
    FH000103 IData = new FH000103();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (!field.getName().equals("details")) {
        IData.set(field.getName(), field.getValue());
      } else if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        IData.initItem(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            IData
                .setItem(fieldName, j, inField.getValue());
          }
        }
      } else {
        IData.set(field.getName(), field.getValue());
      }
    }
    return IData;
  }

  /**
   * Same as parseFH000103 except that the row block is named rdetails; a child named details here
   * would go to set as one string of joined text.
   */
  private IData parseFH000104(Element element) {
    FH000104 IData = new FH000104();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (!field.getName().equals("rdetails")) {
        IData.set(field.getName(), field.getValue());
      } else if (field.getName().equals("rdetails")) {
        List<Element> details = field.getChildren();
        IData.initItem(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            IData
                .setItem(fieldName, j, inField.getValue());
          }
        }
      } else {
        IData.set(field.getName(), field.getValue());
      }
    }
    return IData;
  }

  /**
   * details rows are sized with initItem and filled by index; all other children go to set.
   */
  private IData parseFH000105(Element element) {
    FH000105 IData = new FH000105();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        IData.initItem(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            IData
                .setItem(fieldName, j, inField.getValue());
          }
        }
      } else {
        IData.set(field.getName(), field.getValue());
      }
    }
    return IData;
  }

  /**
   * Same handling as parseFH000105: initItem and setItem for details, set for the rest.
   */
  private IData parseFH000106(Element element) {
    FH000106 IData = new FH000106();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        IData.initItem(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            IData
                .setItem(fieldName, j, inField.getValue());
          }
        }
      } else {
        IData.set(field.getName(), field.getValue());
      }
    }
    return IData;
  }

  /**
   * Reads only the first child of the element and treats each of that child's children as one
   * Hospital, whose own children are passed to Hospital.set. Each Hospital is appended to
   * iData.detail in document order. An element with no children makes get(0) throw
   * IndexOutOfBoundsException, and any children after the first are ignored.
   */
  private IData parseFH000301(Element element) {
    FH000301 iData = new FH000301();
    List<Element> infoDate = element.getChildren();
    infoDate = infoDate.get(0).getChildren();
    for (int i = 0; i < infoDate.size(); i++) {
      FH000301.Hospital hospital = new FH000301.Hospital();
      List<Element> hospitalFields = infoDate.get(i)
          .getChildren();
      for (int j = 0; j < hospitalFields.size(); j++) {
        Element hospitalField = hospitalFields.get(j);
        hospital.set(hospitalField.getName(), hospitalField.getValue());
      }
      iData.detail.add(hospital);
    }
    return iData;
  }

  /**
   * Every child, infoDetails included, is first passed to set; for infoDetails that value is the
   * joined text of all its descendants. Each child of infoDetails then becomes an InfoDetail,
   * which is appended before it is filled and is filled afterwards through the same reference.
   */
  private IData parseFH000302(Element element) {
    FH000302 fh000302 = new FH000302();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fh000302.set(field.getName(), field.getValue());

      if (field.getName().equals("infoDetails")) {
        List<Element> details = field.getChildren();
        for (int j = 0; j < details.size(); j++) {
          FH000302.InfoDetail infoDetail = new FH000302.InfoDetail();
          fh000302.infoDetail.add(infoDetail);
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            infoDetail.set(inField.getName(), inField.getValue());
          }
        }
      }

    }
    return fh000302;
  }

  /**
   * details rows are sized with initItem and filled with setItem by position; every other direct
   * child goes to set.
   */
  private IData parseFI000101(Element element) {
    FI000101 fi000101 = new FI000101();
    List<Element> detail = element.getChildren();
    for (int i = 0; i < detail.size(); i++) {
      Element field = detail.get(i);
      if (field.getName().equals("details")) {
        Element item = field;
        List<Element> subDetails = item.getChildren();
        fi000101.initItem(subDetails.size());

        for (int j = 0; j < subDetails.size(); j++) {
          Element subDetail = subDetails.get(j);
          List<Element> fields = subDetail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            fi000101
                .setItem(inField.getName(), j, inField.getValue());

          }
        }
      } else {
        fi000101.set(field.getName(), field.getValue());
      }
    }
    return fi000101;
  }

  /**
   * details rows, flattened paginatedInfo fields, and a final set for the remaining children.
   */
  private IData parseFI000102(Element element) {
    FI000102 fi000102 = new FI000102();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        fi000102.init(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            fi000102
                .setItem(fieldName, j, inField.getValue());
          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          fi000102.set(fieldName, detail.getValue());
        }
      } else {
        fi000102.set(field.getName(), field.getValue());
      }
    }
    return fi000102;
  }

  /**
   * Same three-way structure as parseFI000102.
   */
  private IData parseFI000103(Element element) {
    FI000103 fi000103 = new FI000103();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        fi000103.init(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            fi000103
                .setItem(fieldName, j, inField.getValue());
          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          fi000103.set(fieldName, detail.getValue());
        }
      } else {
        fi000103.set(field.getName(), field.getValue());
      }
    }
    return fi000103;
  }

  /**
   * details rows use initItem rather than init before setItem; every other child goes to set.
   */
  private IData parseFI000201(Element element) {
    FI000201 fi000201 = new FI000201();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        fi000201.initItem(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            fi000201
                .setItem(fieldName, j, inField.getValue());
          }
        }
      } else {
        fi000201.set(field.getName(), field.getValue());
      }
    }
    return fi000201;
  }

  /**
   * details rows, paginatedInfo fields, and set for everything else.
   */
  private IData parseFI000202(Element element) {
    FI000202 fi000202 = new FI000202();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        fi000202.init(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            fi000202
                .setItem(fieldName, j, inField.getValue());
          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          fi000202.set(fieldName, detail.getValue());
        }
      } else {
        fi000202.set(field.getName(), field.getValue());
      }
    }
    return fi000202;
  }

  /**
   * Flat copy of direct children through set.
   */
  private IData parseF7000901(Element element) {
    F7000901 f7000901 = new F7000901();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f7000901.set(field.getName(), field.getValue());
    }
    return f7000901;
  }

  /**
   * One set call per direct child, in document order.
   */
  private IData parseF7000902(Element element) {
    F7000902 f7000902 = new F7000902();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f7000902.set(field.getName(), field.getValue());
    }
    return f7000902;
  }

  /**
   * Passes every direct child to set by name.
   */
  private IData parseF7001001(Element element) {
    F7001001 f7001001 = new F7001001();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f7001001.set(field.getName(), field.getValue());
    }
    return f7001001;
  }

  /**
   * Flat walk over direct children into set.
   */
  private IData parseF7001101(Element element) {
    F7001101 f7001101 = new F7001101();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f7001101.set(field.getName(), field.getValue());
    }
    return f7001101;
  }

  /**
   * Each direct child's name and joined text go to set.
   */
  private IData parseFB000601(Element element) {
    FB000601 fb000601 = new FB000601();
    List<Element> children = element.getChildren();
    for (int i = 0; i < children.size(); i++) {
      Element child = children.get(i);
      fb000601.set(child.getName(), child.getValue());
    }
    return fb000601;
  }

  /**
   * topicLists holds topic rows. A topic's plain fields go to the three-argument setItem keyed by
   * topic index, and its ansLists block is sized with init2(topicIndex, answerCount) before the
   * four-argument setItem fills each answer. For two topics with 4 and 2 answers the calls are
   * init(2), init2(0, 4) and init2(1, 2). Other top-level children go to set.
   */
  private IData parseFI000603(Element element) {
    FI000603 fI000603 = new FI000603();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("topicLists")) {

        List<Element> details = field.getChildren();
        fI000603.init(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);

          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            if (inField.getName().equals("ansLists")) {
              List<Element> inDetails = inField.getChildren();
              // init2 must come before the answer setItem calls for topic j; a topic with no
              // ansLists child gets no init2 call.
              fI000603.init2(j, inDetails.size());
              for (int m = 0; m < inDetails.size(); m++) {
                Element inDetail = inDetails.get(m);
                List<Element> inFields = inDetail.getChildren();
                for (int n = 0; n < inFields.size(); n++) {
                  Element answerField = inFields.get(n);
                  String fieldName = answerField.getName();
                  fI000603.setItem(
                      fieldName, j, m, answerField.getValue()
                  );
                }
              }
            } else {

              fI000603.setItem(
                  inField.getName(), j, inField.getValue()
              );
            }

          }
        }
      } else {
        fI000603.set(field.getName(), field.getValue());
      }
    }
    return fI000603;
  }

  /**
   * Flat copy of direct children through set.
   */
  private IData parseFI000604(Element element) {
    FI000604 fI000604 = new FI000604();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fI000604.set(field.getName(), field.getValue());
    }
    return fI000604;
  }

  /**
   * One set call per direct child.
   */
  private IData parseFI000606(Element element) {
    FI000606 fI000606 = new FI000606();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fI000606.set(field.getName(), field.getValue());
    }
    return fI000606;
  }

  /**
   * Passes each direct child to set, in document order.
   */
  private IData parseFB000701(Element element) {
    FB000701 fb000701 = new FB000701();
    List<Element> children = element.getChildren();
    for (int i = 0; i < children.size(); i++) {
      Element child = children.get(i);
      fb000701.set(child.getName(), child.getValue());
    }
    return fb000701;
  }

  /**
   * details rows through init and setItem; every other direct child goes to set.
   */
  private IData parseFI000301(Element element) {
    FI000301 fi000301 = new FI000301();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        fi000301.init(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            fi000301
                .setItem(fieldName, j, inField.getValue());
          }
        }
      } else {
        fi000301.set(field.getName(), field.getValue());
      }
    }
    return fi000301;
  }

  /**
   * details rows, flattened paginatedInfo fields, and a final set for the rest.
   */
  private IData parseFI000302(Element element) {
    FI000302 fi000302 = new FI000302();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        fi000302.init(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            fi000302
                .setItem(fieldName, j, inField.getValue());
          }
        }
      } else if (field.getName().equals("paginatedInfo")) {
        List<Element> pInfo = field.getChildren();
        for (int k = 0; k < pInfo.size(); k++) {
          Element detail = pInfo.get(k);
          String fieldName = detail.getName();
          fi000302.set(fieldName, detail.getValue());
        }
      } else {
        fi000302.set(field.getName(), field.getValue());
      }
    }
    return fi000302;
  }

  /**
   * details rows, and set for every other direct child.
   */
  private IData parseFI000303(Element element) {
    FI000303 fi000303 = new FI000303();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        fi000303.init(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            fi000303
                .setItem(fieldName, j, inField.getValue());
          }
        }
      } else {
        fi000303.set(field.getName(), field.getValue());
      }
    }
    return fi000303;
  }

  /**
   * Every direct child except details is passed to set; the details block is skipped, so no rows
   * reach the result.
   */
  private IData parseFH000207(Element element) {

    FH000207 fH000207 = new FH000207();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (!field.getName().equals("details")) {
        fH000207.set(field.getName(), field.getValue());
      }
    }

    return fH000207;

  }

  /**
   * Flat copy of direct children through set.
   */
  private IData parseFJ000101(Element element) {

    FJ000101 fJ000101 = new FJ000101();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fJ000101.set(field.getName(), field.getValue());
    }
    return fJ000101;
  }

  /**
   * details rows are sized with initItem and filled by index; other children go to set.
   */
  private IData parseFH000205(Element element) {

    FH000205 fH000205 = new FH000205();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        fH000205.initItem(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            fH000205.setItem(
                inField.getName(), j,
                inField.getValue()
            );
          }
        }
      } else {
        fH000205.set(field.getName(), field.getValue());
      }
    }

    return fH000205;

  }

  /**
   * Same handling as parseFH000205: initItem and setItem for details, set for everything else.
   */
  private IData parseFH000204(Element element) {

    FH000204 fH000204 = new FH000204();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        fH000204.initItem(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            fH000204.setItem(
                inField.getName(), j,
                inField.getValue()
            );
          }
        }
      } else {
        fH000204.set(field.getName(), field.getValue());
      }
    }

    return fH000204;

  }

  /**
   * Passes every direct child to set.
   */
  private IData parseFH000203(Element element) {
    FH000203 fH000203 = new FH000203();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      fH000203.set(field.getName(), field.getValue());
    }
    return fH000203;
  }

  // Passes the server's responseTime on to the session.
  private void handleResponseTime(Element element) {
    // Only direct children of the header are checked. Each responseTime child found is passed in
    // order, so with two of them the later value is the last one sent; with none, SessionInfo is
    // not touched.
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("responseTime")) {
        SessionInfo.getInstance().setDateTime(
            field.getValue()
        );
      }
    }
  }

  /**
   * Takes the whole data set element's text, all descendants joined, as one value under the key
   * nbCert; no children are walked individually.
   */
  private IData parseF1000102(Element element) {
    F1000102 f1000102 = new F1000102();

    f1000102.set("nbCert", element.getValue().toString());

    return f1000102;

  }

  /**
   * Three named blocks are turned into inner objects: CategorySecuritys holds indexed rows, while
   * OtpSttsInfo and OtpCustInfo hold flat name and value pairs. Each inner object's init method
   * runs before its items are set. Every other child goes to set on the outer result.
   */
  private IData parseF1000101(Element element) {
    F1000101 f1000101 = new F1000101();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("CategorySecuritys")) {
        List<Element> lsChild = field.getChildren();
        // Each block is made through a fresh outer f1000101, not through the object being filled.
        // Only the inner instance is kept. If a block name repeats, the later block replaces the
        // earlier one.
        f1000101.CategorySecuritys = (new F1000101()).new CategorySecurity();
        f1000101.CategorySecuritys
            .initCategorySecurityItem(lsChild.size());
        for (int j = 0; j < lsChild.size(); j++) {
          Element child = lsChild.get(j);
          List<Element> childFields = child.getChildren();
          for (int k = 0; k < childFields.size(); k++) {
            Element inField = childFields.get(k);
            f1000101.CategorySecuritys
                .setCategorySecurityItem(inField.getName(), j, inField.getValue());
          }
        }
      } else if (field.getName().equals("OtpSttsInfo")) {
        // OtpSttsInfo children are read as flat pairs; initOtpSttsInfo runs before the first
        // setOtpSttsInfoItem, and a later OtpSttsInfo block would replace this one.
        List<Element> lsChild = field.getChildren();
        f1000101.OtpSttsInfos = (new F1000101()).new OtpSttsInfo();
        f1000101.OtpSttsInfos.initOtpSttsInfo();
        for (int j = 0; j < lsChild.size(); j++) {
          Element inField = lsChild.get(j);
          f1000101.OtpSttsInfos
              .setOtpSttsInfoItem(inField.getName(), inField.getValue());
        }
      } else if (field.getName().equals("OtpCustInfo")) {
        // Handled the same way as OtpSttsInfo, with its own init method and item setter on a
        // freshly built inner object.
        List<Element> lsChild = field.getChildren();
        f1000101.OtpCustInfos = (new F1000101()).new OtpCustInfo();
        f1000101.OtpCustInfos.initOtpCustInfo();
        for (int j = 0; j < lsChild.size(); j++) {
          Element inField = lsChild.get(j);
          f1000101.OtpCustInfos
              .setOtpCustInfoItem(inField.getName(), inField.getValue());
        }
      } else {
        // Names outside the three blocks go to set on the outer result.
        f1000101.set(field.getName(), field.getValue());
      }
    }
    return f1000101;
  }

  /**
   * Flat copy of direct children through set.
   */
  private IData parseF1000104(Element element) {

    F1000104 f1000104 = new F1000104();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f1000104.set(field.getName(), field.getValue());

    }
    return f1000104;
  }

  /**
   * One set call per direct child.
   */
  private IData parseF1000105(Element element) {
    F1000105 f1000105 = new F1000105();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f1000105.set(field.getName(), field.getValue());
    }
    return f1000105;
  }

  /**
   * Passes each direct child to set by name.
   */
  private IData parseF1000106(Element element) {
    F1000106 f1000106 = new F1000106();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f1000106.set(field.getName(), field.getValue());

    }
    return f1000106;
  }

  /**
   * Flat walk over direct children into set.
   */
  private IData parseF1000107(Element element) {
    F1000107 f1000107 = new F1000107();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f1000107.set(field.getName(), field.getValue());
    }
    return f1000107;
  }

  /**
   * Each direct child's name and joined text go to set.
   */
  private IData parseF1000108(Element element) {

    F1000108 f1000108 = new F1000108();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f1000108.set(field.getName(), field.getValue());
    }
    return f1000108;
  }

  /**
   * BannerDetails rows are sized with initItem before setItem fills them by index; every other
   * direct child goes to set.
   */
  private IData parseF1000103(Element element) {
    F1000103 f1000103 = new F1000103();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("BannerDetails")) {
        List<Element> fields = field.getChildren();
        f1000103.initItem(fields.size());
        for (int m = 0; m < fields.size(); m++) {
          Element detail = fields.get(m);
          List<Element> mfields = detail.getChildren();
          for (int n = 0; n < mfields.size(); n++) {
            Element detailField = mfields.get(n);
            f1000103.setItem(detailField.getName(), m,
                detailField.getValue());
          }
        }
      } else {
        f1000103.set(field.getName(), field.getValue());
      }
    }
    return f1000103;
  }

  /**
   * Flat copy of direct children through set.
   */
  private IData parseF1000201(Element element) {
    F1000201 f1000201 = new F1000201();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f1000201.set(field.getName(), field.getValue());
    }
    return f1000201;
  }

  /**
   * date goes to a setter, and three rate lists each get their own init and setter pair:
   * currentRates, savingsRates and fixRates. Each list indexes its rows from 0 by position. Any
   * other child is ignored, because the chain has no final else.
   */
  private IData parseFB000101(Element element) {
    FB000101 fB000101 = new FB000101();
    List<Element> lsElement = element.getChildren();
    for (int j = 0; j < lsElement.size(); j++) {
      Element dset = lsElement.get(j);
      if (dset.getName().equals("date")) {
        fB000101.setDate(dset.getValue());
      } else if (dset.getName().equals("currentRates")) {
        //活期
        List<Element> details = dset.getChildren();
        fB000101.initCurr(details.size());
        for (int m = 0; m < details.size(); m++) {
          Element detail = details.get(m);
          List<Element> fields = detail.getChildren();
          for (int n = 0; n < fields.size(); n++) {
            Element field = fields.get(n);
            String name = field.getName();
            fB000101.setCurrItem(name, m, field
                .getValue());
          }
        }
      } else if (dset.getName().equals("savingsRates")) {
        // The savings list is sized with initSaving before setSavingItem fills it, independently
        // of the other two lists.
        List<Element> details = dset.getChildren();
        fB000101.initSaving(details.size());
        for (int m = 0; m < details.size(); m++) {
          Element detail = details.get(m);
          List<Element> fields = detail.getChildren();
          for (int n = 0; n < fields.size(); n++) {
            Element field = fields.get(n);
            String name = field.getName();
            fB000101.setSavingItem(name, m, field
                .getValue());
          }
        }
      } else if (dset.getName().equals("fixRates")) {
        //定期存款
        List<Element> details = dset.getChildren();
        fB000101.initDeferral(details.size());
        for (int m = 0; m < details.size(); m++) {
          Element detail = details.get(m);
          List<Element> fields = detail.getChildren();
          for (int n = 0; n < fields.size(); n++) {
            Element field = fields.get(n);
            String name = field.getName();
            fB000101.setDeferralItem(name, m,
                field.getValue());
          }
        }
      }
    }
    return fB000101;
  }

  /**
   * businessType and trnsToken go to public fields. Among the trnsOutAccts children, only those
   * named trnsOutAcct are filled, but init is given the full child count and indexes follow
   * position, so other child names leave unfilled slots. Other top-level names are dropped.
   */
  private IData parseF6000101(Element element) {
    F6000101 f6000101 = new F6000101();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("businessType")) {
        f6000101.businessType = field.getValue();
      } else if (field.getName().equals("trnsToken")) {
        f6000101.trnsToken = field.getValue();
      } else if (field.getName().equals("trnsOutAccts")) {
        List<Element> listDetail = field.getChildren();
        f6000101.init(listDetail.size());
        for (int j = 0; j < listDetail.size(); j++) {
          Element detail = listDetail.get(j);
          if (detail.getName().equals("trnsOutAcct")) {

            List<Element> listField = detail.getChildren();
            for (int q = 0; q < listField.size(); q++) {
              Element detailField = listField.get(q);
              String fieldName = detailField.getName();
              f6000101.setItem(
                  fieldName, j, detailField.getValue()
              );
            }
          }
        }
      }
    }
    return f6000101;
  }

  /**
   * Flat copy of direct children through set.
   */
  private IData parseF6000102(Element element) {
    F6000102 f6000102 = new F6000102();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f6000102.set(field.getName(), field.getValue());
    }
    return f6000102;
  }

  /**
   * businessType and trnsToken go to public fields, and details rows to init and setItem; other
   * top-level children are dropped.
   */
  private IData parseF6000201(Element element) {
    F6000201 f6000201 = new F6000201();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("businessType")) {
        f6000201.businessType = field.getValue();
      } else if (field.getName().equals("trnsToken")) {
        f6000201.trnsToken = field.getValue();
      } else if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        f6000201.init(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            f6000201.setItem(
                inField.getName(), j, inField.getValue()
            );
          }
        }
      }
    }
    return f6000201;
  }

  /**
   * One set call per direct child.
   */
  private IData parseF6000202(Element element) {
    F6000202 f6000202 = new F6000202();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f6000202.set(field.getName(), field.getValue());
    }
    return f6000202;
  }

  /**
   * Passes each direct child to set by name.
   */
  private IData parseF6000301(Element element) {
    F6000301 f6000301 = new F6000301();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f6000301.set(field.getName(), field.getValue());
    }
    return f6000301;
  }

  /**
   * Flat walk over direct children into set.
   */
  private IData parseF6000302(Element element) {
    F6000302 f6000302 = new F6000302();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f6000302.set(field.getName(), field.getValue());
    }
    return f6000302;
  }

  /**
   * details rows through init and setItem; every other direct child goes to set.
   */
  private IData parseF6000401(Element element) {
    F6000401 f6000401 = new F6000401();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("details")) {
        List<Element> details = field.getChildren();
        f6000401.init(details.size());
        for (int j = 0; j < details.size(); j++) {
          Element detail = details.get(j);
          List<Element> fields = detail.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            String fieldName = inField.getName();
            f6000401
                .setItem(fieldName, j, inField.getValue());
          }
        }
      } else {
        f6000401.set(field.getName(), field.getValue());
      }
    }
    return f6000401;
  }

  /**
   * Flat copy of direct children through set.
   */
  private IData parseF6000402(Element element) {
    F6000402 f6000402 = new F6000402();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f6000402.set(field.getName(), field.getValue());
    }
    return f6000402;
  }

  /**
   * Each direct child's name and joined text go to set.
   */
  private IData parseF6000403(Element element) {
    F6000403 f6000403 = new F6000403();
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      f6000403.set(field.getName(), field.getValue());
    }
    return f6000403;
  }

  /**
   * 以電文代號與 XML Element 產生出盛載資料的 IData
   *
   * @param code    電文代號
   * @param element XML Element
   * @return IData
   */

  public IData parseResponse(String code, Element element) {
    // Exactly one of the three branches assigns iData: the fatalError root, a direct failure
    // child, or the normal header and data set layout.
    IData iData;
    // 伺服主機錯誤 輸出 debugMessage
    if (element.getName().equals("fatalError")) {
      // The root name is tested before hasFailure, so a fatalError root that also has a failure
      // child still takes this path.
      ValidateReturn errorReturn = new ValidateReturn();
      errorReturn.setReturnCode(-1);
      List<Element> msg = element.getChildren();
      // When the root has children but none is named debugMessage, no message is set; each
      // debugMessage present is passed to setReturnMsg in turn. With no children at all, the fixed
      // connection-timeout apology text is used.
      if (msg.size() > 0) {
        for (int i = 0; i < msg.size(); i++) {
          Element message = msg.get(i);
          if (message.getName().equals("debugMessage")) {
            errorReturn.setReturnMsg(message.getValue());
          }
        }
      } else {
        errorReturn.setReturnMsg("連線逾時,請稍候再使用,造成您的不便,請見諒。");
      }

      iData = errorReturn;

    } else if (hasFailure(element)) {
      // 交易失敗
      ValidateReturn errorReturn = new ValidateReturn();
      // -1 marks the failure for callers; it becomes -503 only when the code is fb000503 and a
      // debugMessage is found.
      errorReturn.setReturnCode(-1);

      List<Element> failureSet = element.getChildren();
      for (int j = 0; j < failureSet.size(); j++) {
        Element field = failureSet.get(j);
        // Every failure child is scanned, not just the first, so with two failure elements the
        // later one's message and codes are applied last.
        if (field.getName().equals("failure")) {
          List<Element> fields = field.getChildren();
          for (int k = 0; k < fields.size(); k++) {
            Element inField = fields.get(k);
            if (inField.getName().equals("debugMessage")) {
              // 取得錯誤訊息
              errorReturn.setReturnMsg(inField.getValue().trim());
              // The -503 code is set only alongside a debugMessage, so an fb000503 failure without
              // one keeps -1.
              if ("fb000503".equals(code)) {
                errorReturn.setReturnCode(-503);
              }

            } else if (inField.getName().equals("codeFromHost")
                || inField.getName().equals("codeFromService")) {
              // 取得錯誤代號
              errorReturn.setErrCode(inField.getValue().trim());
            }
          }
        }
      }

      iData = errorReturn;

    } else {

      // The success layout is positional: child 0 is taken as the header and child 1 as the data
      // set, regardless of their names. A root with fewer than two children throws
      // IndexOutOfBoundsException here.
      List<Element> lsHeader = element.getChildren();
      // The header is handled before dispatch, so the session time is updated even when the code
      // is unknown and null is returned.
      handleResponseTime(lsHeader.get(0));

      Element datasets = lsHeader.get(1);

      if (datasets.getName().equals("failure")) {
        // 交易失敗
        ValidateReturn errorReturn = new ValidateReturn();
        errorReturn.setReturnCode(-1);
        errorReturn.setReturnMsg(((Element) datasets.getChildren()
            .get(0)).getValue());
        iData = errorReturn;
      } else if (code.equals("f1000100")) {
        iData = parseF1000100(datasets);
      } else if (code.equals("f1000103")) {
        iData = parseF1000103(datasets);
      } else if (code.equals("f1000104")) {
        iData = parseF1000104(datasets);
      } else if (code.equals("f1000102")) {
        iData = parseF1000102(datasets);
      } else if (code.equals("f1000101")) {
        iData = parseF1000101(datasets);
      } else if (code.equals("f1000105")) {
        iData = parseF1000105(datasets);
      } else if (code.equals("f1000106")) {
        iData = parseF1000106(datasets);
      } else if (code.equals("f1000107")) {
        iData = parseF1000107(datasets);
      } else if (code.equals("f1000108")) {
        iData = parseF1000108(datasets);
      } else if (code.equals("f1000201")) {
        iData = parseF1000201(datasets);
      } else if (code.equals("f2000101")) {
        iData = parseF2000101(datasets);
      } else if (code.equals("f2000201")) {
        iData = parseF2000201(datasets);

      } else if (code.equals("f2000301")) {
        iData = parseF2000301(datasets);

      } else if (code.equals("f2000401")) {
        iData = parseF2000401(datasets);

      } else if (code.equals("f2000402")) {
        iData = parseF2000402(datasets);

      } else if (code.equals("f2100101")) {
        iData = parseF2100101(datasets);
      } else if (code.equals("f2100102")) {
        iData = parseF2100102(datasets);
      } else if (code.equals("f2100103")) {
        iData = parseF2100103(datasets);
      } else if (code.equals("f2100104")) {
        iData = parseF2100104(datasets);
      } else if (code.equals("f2100105")) {
        iData = parseF2100105(datasets);
      } else if (code.equals("f2100106")) {
        iData = parseF2100106(datasets);
      } else if (code.equals("f2100201")) {
        iData = parseF2100201(datasets);
      } else if (code.equals("f2100202")) {
        iData = parseF2100202(datasets);

      } else if (code.equals("f4000101")) {
        iData = parseF4000101(datasets);
      } else if (code.equals("f4000102")) {
        iData = parseF4000102(datasets);
      } else if (code.equals("f4000103")) {
        iData = parseF4000103(datasets);
      } else if (code.equals("f4000401")) {
        iData = parseF4000401(datasets);
      } else if (code.equals("f4000501")) {
        iData = parseF4000501(datasets);
      } else if (code.equals("f4000502")) {
        iData = parseF4000502(datasets);

      } else if (code.equals("f5000101")) {
        iData = parseF5000101(datasets);
      } else if (code.equals("f5000102")) {
        iData = parseF5000102(datasets);
      } else if (code.equals("f5000103")) {
        iData = parseF5000103(datasets);
      } else if (code.equals("f5000104")) {
        iData = parseF5000104(datasets);
      } else if (code.equals("f6000101")) {
        iData = parseF6000101(datasets);
      } else if (code.equals("f6000102")) {
        iData = parseF6000102(datasets);
      } else if (code.equals("f6000201")) {
        iData = parseF6000201(datasets);
      } else if (code.equals("f6000202")) {
        iData = parseF6000202(datasets);
      } else if (code.equals("f6000301")) {
        iData = parseF6000301(datasets);
      } else if (code.equals("f6000302")) {
        iData = parseF6000302(datasets);
      } else if (code.equals("f6000401")) {
        iData = parseF6000401(datasets);
      } else if (code.equals("f6000402")) {
        iData = parseF6000402(datasets);
      } else if (code.equals("f6000403")) {
        iData = parseF6000403(datasets);

      } else if (code.equals("f7000101")) {
        iData = parseF7000101(datasets);
      } else if (code.equals("f7000102")) {
        iData = parseF7000102(datasets);
      } else if (code.equals("f7000103")) {
        iData = parseF7000103(datasets);
      } else if (code.equals("f7000104")) {
        iData = parseF7000104(datasets);
      } else if (code.equals("f7000201")) {
        iData = parseF7000201(datasets);
      } else if (code.equals("f7000301")) {
        iData = parseF7000301(datasets);
      } else if (code.equals("f7000401")) {
        iData = parseF7000401(datasets);
      } else if (code.equals("f7000402")) {
        iData = parseF7000402(datasets);
      } else if (code.equals("f7000501")) {
        iData = parseF7000501(datasets);
      } else if (code.equals("f7000601")) {
        iData = parseF7000601(datasets);
      } else if (code.equals("f7000701")) {
        iData = parseF7000701(datasets);
      } else if (code.equals("f7000801")) {
        iData = parseF7000801(datasets);
      } else if (code.equals("f7000901")) {
        iData = parseF7000901(datasets);
      } else if (code.equals("f7000902")) {
        iData = parseF7000902(datasets);
      } else if (code.equals("f7001001")) {
        iData = parseF7001001(datasets);

      } else if (code.equals("f8000101")) {
        iData = parseF8000101(datasets);
      } else if (code.equals("f8000201")) {
        iData = parseF8000201(datasets);

      } else if (code.equals("f8000301")) {
        iData = parseF8000301(datasets);
      } else if (code.equals("f8000401")) {
        iData = parseF8000401(datasets);
      } else if (code.equals("f8000402")) {
        iData = parseF8000402(datasets);

      } else if (code.equals("f9000101")) {
        iData = parseF9000101(datasets);
      } else if (code.equals("f9000201")) {
        iData = parseF9000201(datasets);
      } else if (code.equals("f9000301")) {
        iData = parseF9000301(datasets);
      } else if (code.equals("f9000302")) {
        iData = parseF9000302(datasets);
      } else if (code.equals("f9000303")) {
        iData = parseF9000303(datasets);

      } else if (code.equals("fa000101")) {
        iData = parseFA000101(datasets);
      } else if (code.equals("fa000102")) {
        iData = parseFA000102(datasets);

      } else if (code.equals("fb000101")) {
        iData = parseFB000101(datasets);
      } else if (code.equals("fb000102")) {
        iData = parseFB000102(datasets);
      } else if (code.equals("fb000103")) {
        iData = parseFB000103(datasets);
      } else if (code.equals("fb000105")) {
        iData = parseFB000105(datasets);
      } else if (code.equals("fb000106")) {
        iData = parseFB000106(datasets);
      } else if (code.equals("fb000107")) {
        iData = parseFB000107(datasets);
      } else if (code.equals("fb000201")) {
        iData = parseFB000201(datasets);
      } else if (code.equals("fb000301")) {
        iData = parseFB000301(datasets);
      } else if (code.equals("fb000302")) {
        iData = parseFB000302(datasets);
      } else if (code.equals("fb000501")) {
        iData = parseFB000501(datasets);
      } else if (code.equals("fb000502")) {
        iData = parseFB000502(datasets);
      } else if (code.equals("fb000601")) {
        iData = parseFB000601(datasets);
      } else if (code.equals("fb000701")) {
        iData = parseFB000701(datasets);

      } else if (code.equals("fd000101")) {
        iData = parseFD000101(datasets);
      } else if (code.equals("fd000102")) {
        iData = parseFD000102(datasets);
      } else if (code.equals("fd000201")) {
        iData = parseFD000201(datasets);
      } else if (code.equals("fd000301")) {
        iData = parseFD000301(datasets);
      } else if (code.equals("fd000401")) {
        iData = parseFD000401(datasets);

      } else if (code.equals("ff000101")) {
        iData = parseFF000101(datasets);
      } else if (code.equals("ff000102")) {
        iData = parseFF000102(datasets);
      } else if (code.equals("ff000103")) {
        iData = parseFF000103(datasets);
      } else if (code.equals("ff000104")) {
        iData = parseFF000104(datasets);

      } else if (code.equals("fg000101")) {
        iData = parseFG000101(datasets);
      } else if (code.equals("fg000201")) {
        // fg000201 is routed to parseFG000101Single, which reads the data set element's own text
        // rather than its children and returns an FG000101.
        iData = parseFG000101Single(datasets);
      } else if (code.equals("fg000301")) {
        iData = parseFG000301(datasets);
      } else if (code.equals("fg000401")) {
        iData = parseFG000401(datasets);
      } else if (code.equals("fg000402")) {
        iData = parseFG000402(datasets);
      } else if (code.equals("fg000403")) {
        iData = parseFG000403(datasets);
      } else if (code.equals("fg000404")) {
        iData = parseFG000404(datasets);
      } else if (code.equals("fg000501")) {
        iData = parseFG000501(datasets);
      } else if (code.equals("fg000601")) {
        iData = parseFG000601(datasets);
      } else if (code.equals("fg000602")) {
        iData = parseFG000602(datasets);

      } else if (code.equals("fh000101")) {
        iData = parseFH000101(datasets);
      } else if (code.equals("fh000102")) {
        iData = parseFH000102(datasets);
      } else if (code.equals("fh000103")) {
        iData = parseFH000103(datasets);
      } else if (code.equals("fh000104")) {
        iData = parseFH000104(datasets);
      } else if (code.equals("fh000105")) {
        iData = parseFH000105(datasets);
      } else if (code.equals("fh000106")) {
        iData = parseFH000106(datasets);
      } else if (code.equals("fh000301")) {
        iData = parseFH000301(datasets);
      } else if (code.equals("fh000302")) {
        iData = parseFH000302(datasets);
      } else if (code.equals("fi000101")) {
        iData = parseFI000101(datasets);
      } else if (code.equals("fi000102")) {
        iData = parseFI000102(datasets);
      } else if (code.equals("fi000103")) {
        iData = parseFI000103(datasets);
      } else if (code.equals("fi000201")) {
        iData = parseFI000201(datasets);
      } else if (code.equals("fi000202")) {
        iData = parseFI000202(datasets);
      } else if (code.equals("fi000301")) {
        iData = parseFI000301(datasets);
      } else if (code.equals("fi000302")) {
        iData = parseFI000302(datasets);
      } else if (code.equals("fi000303")) {
        iData = parseFI000303(datasets);
      } else if (code.equals("fi000304")) {
        iData = parseFI000304(datasets);
      } else if (code.equals("fi000305")) {
        iData = parseFI000305(datasets);
      } else if (code.equals("fi000306")) {
        iData = parseFI000306(datasets);
      } else if (code.equals("fi000401")) {
        iData = parseFI000401(datasets);
      } else if (code.equals("fi000402")) {
        iData = parseFI000402(datasets);
      } else if (code.equals("fi000403")) {
        iData = parseFI000403(datasets);
      } else if (code.equals("fi000404")) {
        iData = parseFI000404(datasets);
      } else if (code.equals("fi000405")) {
        iData = parseFI000405(datasets);
      } else if (code.equals("fi000406")) {
        iData = parseFI000406(datasets);
      } else if (code.equals("fi000407")) {
        iData = parseFI000407(datasets);
      } else if (code.equals("fi000408")) {
        iData = parseFI000408(datasets);
      } else if (code.equals("fi000501")) {
        iData = parseFI000501(datasets);
      } else if (code.equals("fi000502")) {
        iData = parseFI000502(datasets);
      } else if (code.equals("fi000503")) {
        iData = parseFI000503(datasets);
      } else if (code.equals("fi000504")) {
        iData = parseFI000504(datasets);
      } else if (code.equals("fi000505")) {
        iData = parseFI000505(datasets);
      } else if (code.equals("fi000506")) {
        iData = parseFI000506(datasets);
      } else if (code.equals("fi000507")) {
        iData = parseFI000507(datasets);
      } else if (code.equals("fi000508")) {
        iData = parseFI000508(datasets);
      } else if (code.equals("fi000509")) {
        iData = parseFI000509(datasets);
      } else if (code.equals("fi000510")) {
        iData = parseFI000510(datasets);
      } else if (code.equals("fi000511")) {
        iData = parseFI000511(datasets);
      } else if (code.equals("fi000512")) {
        iData = parseFI000512(datasets);
      } else if (code.equals("fi000601")) {
        iData = parseFI000601(datasets);
      } else if (code.equals("fi000602")) {
        iData = parseFI000602(datasets);
      } else if (code.equals("fi000603")) {
        iData = parseFI000603(datasets);
      } else if (code.equals("fi000604")) {
        iData = parseFI000604(datasets);
      } else if (code.equals("fi000605")) {
        iData = parseFI000605(datasets);
      } else if (code.equals("fi000606")) {
        iData = parseFI000606(datasets);
      } else if (code.equals("fh000203")) {
        iData = parseFH000203(datasets);
      } else if (code.equals("fh000204")) {
        iData = parseFH000204(datasets);
      } else if (code.equals("fh000205")) {
        iData = parseFH000205(datasets);
      } else if (code.equals("fh000207")) {
        iData = parseFH000207(datasets);
      } else if (code.equals("f7001101")) {
        iData = parseF7001101(datasets);
      } else if (code.equals("fb000503")) {
        iData = parseFB000503(datasets);
      } else if (code.equals("fg000405")) {
        iData = parseFG000405(datasets);
      } else if (code.equals("fg000406")) {
        iData = parseFG000406(datasets);
      } else if (code.equals("fj000101")) {
        iData = parseFJ000101(datasets);
      } else {
        // An unrecognised code returns null rather than a ValidateReturn, so a caller sees no
        // error code in that case.
        iData = null;
      }
    }
    return iData;
  }

  /**
   * 回傳 XML Element 是否包含 failure
   *
   * @param element XML Element
   * @return true or false
   */
  public boolean hasFailure(Element element) {
    // Looks only at the direct children of element, not deeper descendants, and stops at the first
    // child named failure. A root whose children are header and failure gives true; a failure
    // nested inside the data set gives false.
    boolean hadFailureRecord = false;
    List<Element> list = element.getChildren();
    for (int i = 0; i < list.size(); i++) {
      Element field = list.get(i);
      if (field.getName().equals("failure")) {
        hadFailureRecord = true;
        break;
      }
    }
    return hadFailureRecord;
  }
}
