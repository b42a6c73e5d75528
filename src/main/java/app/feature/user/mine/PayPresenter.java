/*
 * Sends the payment screen's requests: bank and examine state, an order state update, a pay result
 * report, and order creation over api_074 or api_073. Each method copies its positional varargs
 * into a parameter map, turns the map into a request string with ReqMessage and the injected
 * context, and sends it through HttpApi. All methods except reportPayResult run the shared chain
 * of IO scheduling, RxResultHelper.handleResult and a progress dialog, then hand a "000" body to
 * the attached PayView. Those methods read view.getContext(), so takeView must come first.
 * reportPayResult never touches the view.
 */
package app.feature.user.mine;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.generaluser.home.UserCashBankMsgBean;
import com.yf.module_bean.publicbean.JiFuPayOrderBean;

import io.reactivex.Observable;

import app.generaluser.contract.cash.PayContract;
import app.contract.pay.PayView;

import util.log.Logger;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PayPresenter implements PayContract {

      @Inject
      public HttpApi httpApi;
      @Inject
      public Context context;
      /**
       * Attached by takeView and cleared by dropView. Every request except reportPayResult reads
       * it for its context and callbacks.
       */
      public PayView view;


      @Inject
      public PayPresenter() {
      }

      @Override
      public void fetchBankInfo(String... strs) {
            try {
                  Map<String, Object> maps = new HashMap<>();
                  maps.put("accountType", strs[0]);
                  maps.put("id", strs[1]);

                  String message = ReqMessage.getInstance().message(maps,context);
                  Logger.log("message = "+message);
                  Observable<BaseHttpResultBean<UserCashBankMsgBean>> observable = httpApi.api_043(message);
                  BaseObserver<BaseHttpResultBean<UserCashBankMsgBean>> baseObserver = new BaseObserver<BaseHttpResultBean<UserCashBankMsgBean>> (view.getContext()) {
                        @Override
                        public void onNext(BaseHttpResultBean<UserCashBankMsgBean> entity) {
                              if ("000".equals(entity.getHEAD().getCODE())) {
                                    // Both states are written to SPTool before the view is called,
                                    // so setRequestReturn can already read SP_EXAMINE_STATE and
                                    // SP_DEVICE_IS_ACT. PayPresenter.this names the presenter's
                                    // injected context explicitly from inside the anonymous
                                    // observer.
                                    SPTool.put(PayPresenter.this.context, "SP_EXAMINE_STATE", entity.getBODY().getExamineState());
                                    SPTool.put(PayPresenter.this.context, "SP_DEVICE_IS_ACT", entity.getBODY().getActnState());
                                    view.setRequestReturn(entity.getBODY());
                              }
                        }
                  };
                  observable.compose(SchedulersCompat.IO_TRANSFORMER)
                          .compose(RxResultHelper.<BaseHttpResultBean<UserCashBankMsgBean>>handleResult())
                          .compose(SchedulersCompat.<BaseHttpResultBean<UserCashBankMsgBean>>applyProgress(view.getContext(), "正在请求，请稍等..."))
                          .subscribe(baseObserver);

            } catch (Exception e) {
                  e.printStackTrace();
            }
      }

      @Override
      public void takeView(PayView view) {
            this.view =  view;
      }

      @Override
      public void dropView() {
            this.view = null;
      }

      @Override
      public void submitOrderState(String... strs) {
            try {
                  Map<String, Object> maps = new HashMap<>();
                  maps.put("id", strs[0]);
                  maps.put("orderNo", strs[1]);
                  maps.put("orderType", strs[2]);
                  maps.put("state", strs[3]);

                  String message = ReqMessage.getInstance().message(maps,context);
                  Logger.log("message = "+message);
                  Observable<BaseHttpResultBean> observable = httpApi.api_077(message);
                  // No onError override here, so a failed update reaches only BaseObserver and the
                  // view is not told.
                  BaseObserver<BaseHttpResultBean> baseObserver = new BaseObserver<BaseHttpResultBean> (view.getContext()) {
                        @Override
                        public void onNext(BaseHttpResultBean entity) {
                              if ("000".equals(entity.getHEAD().getCODE())) {
                                    view.setRequestReturn(entity.getBODY());
                              }
                        }
                  };
                  observable.compose(SchedulersCompat.IO_TRANSFORMER)
                          .compose(RxResultHelper.<BaseHttpResultBean>handleResult())
                          .compose(SchedulersCompat.<BaseHttpResultBean>applyProgress(view.getContext(), "正在请求，请稍等..."))
                          .subscribe(baseObserver);
            } catch (Exception e) {
                  e.printStackTrace();
            }
      }

      @Override
      public void reportPayResult(String... strs) {
            try {
                  Map<String, Object> maps = new HashMap<>(4);
                  maps.put("sysOrderId", strs[0]);
                  maps.put("code", strs[1]);
                  maps.put("message", strs[2]);
                  maps.put("extra", strs[3]);

                  String message = ReqMessage.getInstance().message(maps,context);
                  Logger.log("message = "+message);
                  // The response is not handled; a failed request is only logged.
                  httpApi.api_081(message).compose(SchedulersCompat.IO_TRANSFORMER)
                          .subscribe(entity -> { }, e -> Logger.log("pay result report failed: " + e));

            } catch (Exception e) {
                  e.printStackTrace();
            }
      }

      @Override
      public void createJiFuOrder(String... strs) {
            try {
                  Map<String, Object> maps = new HashMap<>();
                  maps.put("id", strs[0]);
                  maps.put("amount", strs[1]);
                  maps.put("longitude", strs[2]);
                  maps.put("latitude", strs[3]);
                  maps.put("orderType", strs[4]);
                  maps.put("addFeeFlag", strs[5]);

                  String message = ReqMessage.getInstance().message(maps,context);
                  Logger.log("message = "+message);
                  Observable<BaseHttpResultBean<JiFuPayOrderBean>> observable = httpApi.api_074(message);
                  BaseObserver<BaseHttpResultBean<JiFuPayOrderBean>> baseObserver = new BaseObserver<BaseHttpResultBean<JiFuPayOrderBean>> (view.getContext()) {
                        @Override
                        public void onNext(BaseHttpResultBean<JiFuPayOrderBean> entity) {
                              if ("000".equals(entity.getHEAD().getCODE())) {
                                    view.setRequestReturn(entity.getBODY());
                              }
                        }

                        @Override
                        public void onError(Throwable e) {
                              // BaseObserver's onError runs first and requestFailBack second, the
                              // reverse of DevicePresenter's order. The Throwable itself is not
                              // passed to the view.
                              super.onError(e);
                              view.requestFailBack();
                        }
                  };
                  observable.compose(SchedulersCompat.IO_TRANSFORMER)
                          .compose(RxResultHelper.<BaseHttpResultBean<JiFuPayOrderBean>>handleResult())
                          .compose(SchedulersCompat.<BaseHttpResultBean<JiFuPayOrderBean>>applyProgress(view.getContext(),
                                  "正在请求，请稍等..."))
                          .subscribe(baseObserver);
            } catch (Exception e) {
                  e.printStackTrace();
            }
      }

      @Override
      public void createJiFuOrderAlt(String... strs) {
            try {
                  Map<String, Object> maps = new HashMap<>();
                  maps.put("id", strs[0]);
                  maps.put("amount", strs[1]);
                  maps.put("longitude", strs[2]);
                  maps.put("latitude", strs[3]);
                  maps.put("orderType", strs[4]);
                  maps.put("addFeeFlag", strs[5]);

                  String message = ReqMessage.getInstance().message(maps,context);
                  Logger.log("message = "+message);
                  Observable<BaseHttpResultBean<JiFuPayOrderBean>> observable = httpApi.api_073(message);
                  BaseObserver<BaseHttpResultBean<JiFuPayOrderBean>> baseObserver = new BaseObserver<BaseHttpResultBean<JiFuPayOrderBean>> (view.getContext()) {
                        @Override
                        public void onNext(BaseHttpResultBean<JiFuPayOrderBean> entity) {
                              if ("000".equals(entity.getHEAD().getCODE())) {
                                    view.setRequestReturn(entity.getBODY());
                              }
                        }
                        @Override
                        public void onError(Throwable e) {
                              super.onError(e);
                              view.requestFailBack();
                        }
                  };
                  observable.compose(SchedulersCompat.IO_TRANSFORMER)
                          .compose(RxResultHelper.<BaseHttpResultBean<JiFuPayOrderBean>>handleResult())
                          .compose(SchedulersCompat.<BaseHttpResultBean<JiFuPayOrderBean>>applyProgress(view.getContext(),
                                  "正在请求，请稍等..."))
                          .subscribe(baseObserver);
            } catch (Exception e) {
                  e.printStackTrace();
            }
      }
}
