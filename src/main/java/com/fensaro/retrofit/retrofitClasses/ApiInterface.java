/*
 * Declares, as a Retrofit service interface, every HTTP call the app makes to its
 * school-management backend: sign-up and login, announcements, inquiries, timetables, homework,
 * wallet, holidays, materials, remarks, expenses and exams. Retrofit turns the annotations into a
 * runtime implementation, so each method only describes one request: its HTTP verb and URL, and
 * how each argument becomes a form field or multipart part. Most methods are form-encoded POSTs to
 * absolute URLs, a few are multipart uploads, one is a GET, and a handful use relative paths that
 * depend on the base URL given when the Retrofit instance is built. Methods share no state: each
 * returns a Call that sends nothing until the caller executes or enqueues it, and its reply is
 * parsed into the declared type by the converter set up on that instance.
 */
package com.fensaro.retrofit.retrofitClasses;

import com.fensaro.model.AddVoiceNoteModel;
import com.fensaro.model.AllMaterialFileListModel;
import com.fensaro.model.AllMaterialStoreListModel;
import com.fensaro.model.AnnouncementDashboardModel;
import com.fensaro.model.AnnouncementDeleteModel;
import com.fensaro.model.AnnouncementInstituteDataModel;
import com.fensaro.model.AnnouncementLikeStatusModel;
import com.fensaro.model.AnnouncementLikeViewModel;
import com.fensaro.model.AnnouncementListModel;
import com.fensaro.model.AnnouncementUserCountModel;
import com.fensaro.model.AuthenticationCountryListModel;
import com.fensaro.model.AuthenticationLoginDataModel;
import com.fensaro.model.AuthenticationRegisterFirstPhaseModel;
import com.fensaro.model.AuthenticationSendOtpModel;
import com.fensaro.model.AuthenticationUserRegisterModel;
import com.fensaro.model.BulkSmsListModel;
import com.fensaro.model.BulkSmsPublishModel;
import com.fensaro.model.CanteenListModel;
import com.fensaro.model.CanteenMenuListModel;
import com.fensaro.model.ChatConfiguration;
import com.fensaro.model.ChatTopicCategory;
import com.fensaro.model.ChatUploadAttachmentModel;
import com.fensaro.model.ClassDepartmentModel;
import com.fensaro.model.ClassroomListing;
import com.fensaro.model.ExamResultReportCardModel;
import com.fensaro.model.ExamResultSubjectwiseSummeryModel;
import com.fensaro.model.ExamScheduleListCalendarDataModel;
import com.fensaro.model.ExpenseAllDueVoucherListModel;
import com.fensaro.model.ExpenseAllVoucherListModel;
import com.fensaro.model.ExpenseCategoryListModel;
import com.fensaro.model.ExpenseCollectionCenterModel;
import com.fensaro.model.ExpenseInstituteCompanyDataModel;
import com.fensaro.model.GenericAPIResponse;
import com.fensaro.model.GenericAPIResponseForCreateMsg;
import com.fensaro.model.HolidayClassJobListModel;
import com.fensaro.model.HolidayDataModel;
import com.fensaro.model.HolidayEventCreateModel;
import com.fensaro.model.HomeWorkStudentModel;
import com.fensaro.model.HomeworkResponseModel;
import com.fensaro.model.InquiryDetails;
import com.fensaro.model.InquiryFollowList;
import com.fensaro.model.InquiryListModel;
import com.fensaro.model.InquiryNotesListing;
import com.fensaro.model.InquiryTemplateListModel;
import com.fensaro.model.InquiryUserModel;
import com.fensaro.model.InquiryYearsList;
import com.fensaro.model.InstituteProfileModel;
import com.fensaro.model.LeaveReason;
import com.fensaro.model.LeaveStatus;
import com.fensaro.model.LessonPlanLecturesModel;
import com.fensaro.model.RemarkListFacultyAdminModel;
import com.fensaro.model.RemarkTimeLineModel;
import com.fensaro.model.RoleList;
import com.fensaro.model.RouteWayPoints;
import com.fensaro.model.SandwichRuleAPI;
import com.fensaro.model.SearchInquiryListModel;
import com.fensaro.model.SearchUserProfile;
import com.fensaro.model.SearchUserResultInChatModule;
import com.fensaro.model.SendVoiceMessage;
import com.fensaro.model.SocketURL;
import com.fensaro.model.TimeTableData;
import com.fensaro.model.UserRemarkDetailsModel;
import com.fensaro.model.UserRemarkTypeCategoryModel;
import com.fensaro.model.UserSummeryDetailsScreen;
import com.fensaro.model.VehicleLiveTracking;
import com.fensaro.model.VoiceMessageListModel;
import com.fensaro.model.WalletCollectionCenter;
import com.fensaro.model.WalletTransactionList;

import app.attendance.model.Member;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ApiInterface {

    //getSocketUrl
    @GET("https://chat.school-portal.example:4000/chooseServer?det=other")
    Call<SocketURL> getSocketURL();

    //getCountryListing
    @POST("https://school-portal.example/api/countrylist_v2")
    Call<AuthenticationCountryListModel> getAuthenticationCountryListing();

    //User Registration
    @FormUrlEncoded
    @POST("https://school-portal.example/api/user_registration")
    Call<AuthenticationUserRegisterModel> getUserRegistrationCall(@Field("mobile") String mobile,
                                                                         @Field("country_id") String country_id,
                                                                         @Field("name") String name,
                                                                         @Field("pwd") String pwd,
                                                                         @Field("deviceId") String deviceId,
                                                                         @Field("device_type") String device_type,
                                                                         @Field("p_mobile") String p_mobile,
                                                                         @Field("p_name") String p_name);

    //Register First Phase
    @FormUrlEncoded
    @POST("https://school-portal.example/api/register_phase1")
    Call<AuthenticationRegisterFirstPhaseModel> getRegisterFirstPhaseCall(@Field("mobile") String mobile,
                                                                                 @Field("country_id") String country_id);

    //Register send OTP
    @FormUrlEncoded
    @POST("https://school-portal.example/api/register_otp")
    Call<GenericAPIResponse> getRegisterSendOtpCall(@Field("mobile") String mobile,
                                                                         @Field("country_id") String country_id);

    //Register Upload Profile Pic
    @Multipart
    @POST("https://school-portal.example/api/upload_user_profile_pic")
    Call<GenericAPIResponse> getRegisterUploadProfilePicCall(@Part MultipartBody.Part file,
                                                                     @Part("institute_id") RequestBody institute_id,
                                                                     @Part("mobile") RequestBody mobile);

    //Send OTP for login
    @FormUrlEncoded
    @POST("https://school-portal.example/api/send_otp")
    Call<AuthenticationSendOtpModel> getAuthenticationSendOtpModelCall(
            @Field("mobile") String mobile,
            @Field("country_id") String country_id);

    //OTP verification for registration
    @FormUrlEncoded
    @POST("https://school-portal.example/api/verify_otp")
    Call<GenericAPIResponse> getOtpVerificationForRegistrationCall(@Field("mobile") String mobile,
                                                                                      @Field("country_id") String country_id,
                                                                                      @Field("otp") String otp);

    //OTP verification
    @FormUrlEncoded
    @POST("https://school-portal.example/api/check_otp")
    Call<GenericAPIResponse> getOtpVerificationCall(@Field("user_id") String user_id,
                                                                                      @Field("otp") String otp);

    //Log In
    @FormUrlEncoded
    @POST("https://school-portal.example/api/login")
    Call<AuthenticationLoginDataModel> getLoginDataCall(@Field("country_id") String country_id,
                                                               @Field("mobile") String mobile,
                                                               @Field("password") String password,
                                                               @Field("deviceId") String deviceId,
                                                               @Field("device_type") String device_type,
                                                               @Field("fcm_token") String fcm_token,
                                                               @Field("device_name") String device_name,
                                                               @Field("app_version") String app_version,
                                                               @Field("app_version_code") String app_version_code,
                                                               @Field("institute_id") String institute_id);

    //Change Password
    @FormUrlEncoded
    @POST("https://school-portal.example/api/change_password")
    Call<GenericAPIResponse> getChangePasswordCall(@Field("user_id") String user_id,
                                                                                      @Field("new_pass") String new_pass);

    //getAnnouncement Dashboard Listing
    @FormUrlEncoded
    @POST("https://school-portal.example/api/announcement/dashboard_announcement")
    Call<AnnouncementDashboardModel> getAnnouncementDashboardModelCall(@Field("institute_id") String institute_id,
                                                                       @Field("institute_user_id") String institute_user_id);

    //getAnnouncement Listing
    @FormUrlEncoded
    @POST("https://school-portal.example/api/announcement/announcement_list")
    Call<AnnouncementListModel> getAnnouncementListing(@Field("institute_id") String institute_id,
                                                       @Field("institute_user_id") String institute_user_id,
                                                       @Field("user_id") String user_id,
                                                       @Field("role_id") String role_id,
                                                       @Field("year_id") String year_id,
                                                       @Field("subrole_id") String subrole_id,
                                                       @Field("department_id") String department_id,
                                                       @Field("offset") String offset,
                                                       @Field("limit") String limit);

    //getAnnouncement Attachment Delete Listing
    @FormUrlEncoded
    @POST("https://school-portal.example/api/announcement/delete_announcement_attachment")
    Call<GenericAPIResponse> getAnnouncementAttachmentDeleteModel(@Field("attachment_id") String attachment_id);

    //getAnnouncement Delete Status
    @FormUrlEncoded
    @POST("https://school-portal.example/api/announcement/delete_announcement")
    Call<AnnouncementDeleteModel> getAnnouncementDeleteStatus(@Field("institute_user_id") String institute_user_id,
                                                              @Field("announcement_id") String announcement_id);

    //getAnnouncement Role Department And Institute Listing Mobile
    @FormUrlEncoded
    @POST("https://school-portal.example/api/announcement/get_institutes_lists")
    Call<AnnouncementInstituteDataModel> getInstituteDepartmentRoleListing(@Field("institute_id") String institute_id,
                                                                           @Field("institute_user_id") String institute_user_id,
                                                                           @Field("user_id") String user_id,
                                                                           @Field("role_id") String role_id,
                                                                           @Field("year_id") String year_id);

    /**
     * Sends a multipart body with thirteen named text parts plus the file list. The caller must
     * wrap every scalar in a RequestBody with a media type. Each MultipartBody.Part in files is
     * added as its own part and must carry its own name, because the annotation gives none. An
     * empty list adds no file parts, and a null RequestBody skips that part, so the server sees no
     * announcement_id key at all instead of an empty one.
     */
    @Multipart
    @POST("https://school-portal.example/api/announcement/store_announcement")
    Call<GenericAPIResponse> getAnnouncementPublishModel(@Part("announcement_id") RequestBody announcement_id,
                                                                                       @Part("institute_id") RequestBody institute_id,
                                                                                       @Part("institute_user_id") RequestBody institute_user_id,
                                                                                       @Part("year_id") RequestBody year_id,
                                                                                       @Part("department_id") RequestBody department_id,
                                                                                       @Part("institute_details") RequestBody institute_details,
                                                                                       @Part("roles") RequestBody roles,
                                                                                       @Part("description") RequestBody description,
                                                                                       @Part("audio_name") RequestBody audio_name,
                                                                                       @Part("publish_later") RequestBody publish_later,
                                                                                       @Part("publish_later_date") RequestBody publish_later_date,
                                                                                       @Part("publish_later_time") RequestBody publish_later_time,
                                                                                       @Part("send_sms") RequestBody send_sms,
                                                                                       @Part List<MultipartBody.Part> files);

    //getAnnouncement User Count Listing
    @FormUrlEncoded
    @POST("https://school-portal.example/api/announcement/get_users_count")
    Call<AnnouncementUserCountModel> getAnnouncementUserCountListing(@Field("institute_details") String institute_details,
                                                                     @Field("roles") String roles);

    //getAnnouncementLike status
    @FormUrlEncoded
    @POST("https://school-portal.example/api/announcement/like_announcement")
    Call<AnnouncementLikeStatusModel> getAnnouncementLikeStatus(@Field("institute_id") String institute_id,
                                                                @Field("institute_user_id") String institute_user_id,
                                                                @Field("announcement_id") String announcement_id,
                                                                @Field("like") String like);

    //getAnnouncementLike Viewers List
    @FormUrlEncoded
    @POST("https://school-portal.example/api/announcement/get_like_users")
    Call<AnnouncementLikeViewModel> getAnnouncementLikeViewListing(@Field("announcement_id") String announcement_id,
                                                                   @Field("type") String type,
                                                                   @Field("offset") String offset,
                                                                   @Field("limit") String limit);
//To create Multiple store
    @FormUrlEncoded
    @POST("https://school-portal.example/api/create_multiple_store ")
Call<GenericAPIResponseForCreateMsg>   getCreateMultipleStore(@Field("institute_id") String institute_id,
                                                                @Field("year_id") String year_id,
                                                                @Field("class_id") String class_id,
                                                                @Field("department_id") String department_id,
                                                                @Field("user_id") String user_id,
                                                                @Field("store_name") String store_name,
                                                                @Field("can_upload") int can_upload);



    //getFilter Inquiry Key List
    @FormUrlEncoded
    @POST("https://school-portal.example/api/inquiry/inquiry_list_new")
    Call<InquiryListModel> getFilterInquiryList(@Field("institute_id") String institute_id,
                                                @Field("year_id") int year_id,
                                                @Field("inquiry_type") String inquiry_type,
                                                @Field("user_id") String user_id,
                                                @Field("standard_id") String standard_id,
                                                @Field("creator_id") String creator_id,
                                                @Field("form_type") String form_type,
                                                @Field("start_date") String start_date,
                                                @Field("end_date") String end_date,
                                                @Field("limit") String limit,
                                                @Field("page_no") String page_no);

    /**
     * getClassRooms, getDepartments and getFacultyData all read their reply as
     * ClassDepartmentModel, so that one model has to hold all three response shapes. departments
     * is a single string field, so any list of department ids must be joined by the caller before
     * the call; nothing here splits or encodes it as an array.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/timetable/get_classrooms")
    Call<ClassDepartmentModel> getClassRooms(@Field("institute_id") String institute_id,
                                             @Field("year_id") String year_id,
                                             @Field("role_id") String role_id,
                                             @Field("subrole_id") String subrole_id,
                                             @Field("institute_user_id") String institute_user_id,
                                             @Field("departments") String departments);

    //getcallDepartment List
    @FormUrlEncoded
    @POST("https://school-portal.example/api/timetable/get_departments")
    Call<ClassDepartmentModel> getDepartments(@Field("institute_id") String institute_id,
                                              @Field("year_id") String year_id,
                                              @Field("role_id") String role_id,
                                              @Field("subrole_id") String subrole_id,
                                              @Field("department_id") String department_id,
                                              @Field("institute_user_id") String institute_user_id);




    /**
     * Takes the same six keys in the same order as getClassRooms, differing only in path, so a
     * call site can switch between classrooms and faculties by swapping the method without
     * touching its arguments.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/timetable/get_faculties")
    Call<ClassDepartmentModel> getFacultyData(@Field("institute_id") String institute_id,
                                              @Field("year_id") String year_id,
                                              @Field("role_id") String role_id,
                                              @Field("subrole_id") String subrole_id,
                                              @Field("institute_user_id") String institute_user_id,
                                              @Field("departments") String departments);

    //bulk sms send
    @FormUrlEncoded
    @POST("https://school-portal.example/api/inquiry/send_bulk_inquiry_sms")
    Call<BulkSmsPublishModel> getInquirySendBulkSMS(@Field("institute_id") String institute_id,
                                                    @Field("user_id") String user_id,
                                                    @Field("year_id") int year_id,
                                                    @Field("start_date") String start_date,
                                                    @Field("end_date") String end_date,
                                                    @Field("audience") String audience,
                                                    @Field("publish_status") String publish_status,
                                                    @Field("message") String message,
                                                    @Field("inquiry_type") String inquiry_type,
                                                    @Field("publish_date") String publish_date,
                                                    @Field("publish_time") String publish_time);

    /**
     * The four list-valued keys end in [] and take an array or list, so Retrofit sends one pair
     * per element under the same key. For example, department_ids {3, 7} becomes
     * department_ids[]=3&department_ids[]=7. An empty array or list adds no pair, so the key is
     * missing from the body. Integer elements are turned into decimal text, and null elements are
     * skipped. ArrayList, List and Integer[] behave the same way here; the mix of types has no
     * effect on the wire format.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/calendar/send_voice_call")
    Call<SendVoiceMessage> sendVoiceMessage(@Field("institute_id") String institute_id,
                                            @Field("year_id") String year_id,
                                            @Field("institute_user_id") String institute_user_id,
                                            @Field("department_ids[]") Integer[] department_ids,
                                            @Field("standard_ids[]") ArrayList<String>standard_ids,
                                            @Field("classroom_ids[]") List<String> classroom_ids,
                                            @Field("subject_ids[]") List<String> subject_ids,
                                            @Field("announcement_id") String announcement_id,
                                            @Field("audience[]") Integer[] audience,
                                            @Field("publish_later") String publish_later,
                                            @Field("publish_date") String publish_date,
                                            @Field("publish_time") String publish_time,
                                            @Field("title") String title,
                                            @Field("description") String description);

    /**
     * Each map entry becomes one multipart part named by its key, and the voice file rides
     * alongside as a self-named part. Since a HashMap has no fixed order, the text parts can come
     * in any order in the body; a server that reads parts by name is not affected. Retrofit
     * rejects a null map, or a null key or value in it, with an IllegalArgumentException when the
     * request is built.
     */
    @Multipart
    @POST("https://school-portal.example/api/calendar/create_voice_call_template")
    Call<AddVoiceNoteModel> addVoiceNoteToServer(@PartMap HashMap<String, RequestBody> partMap,
                                                 @Part MultipartBody.Part voice_note);

    /**
     * Lists the templates created by addVoiceNoteToServer, keyed only by institute. Their ids are
     * the values that deleteVoiceMessage and sendVoiceMessage send under announcement_id.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/calendar/voice_call_active_templates_listing")
    Call<VoiceMessageListModel> getVoiceMessageList(@Field("institute_id") String institute_id);

    /**
     * Reuses SendVoiceMessage as the reply type, so delete and send replies are parsed by the same
     * model; any field one endpoint does not return stays at its default.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/calendar/delete_voice_call_template")
    Call<SendVoiceMessage> deleteVoiceMessage(@Field("institute_id") String institute_id,
                                              @Field("announcement_id") String announcement_id);

    /**
     * Names one media item by media_name and custom_field_name inside one inquiry. If an argument
     * is null, its key is dropped, not sent blank, so the server gets fewer keys than it expects.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/inquiry/delete_media ")
    Call<GenericAPIResponse> deleteMediaFileInInquiry(@Field("media_name") String media_name,
                                                      @Field("custom_field_name") String custom_field_name,
                                                      @Field("inquiry_id") String inquiry_id);

    /**
     * Sends the same five keys in the same order as getInquiryNoteDetails. One set of session and
     * inquiry values can feed both the profile view and its notes view.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/inquiry/view_inquiry_profile")
    Call<InquiryDetails> getInquiryDetails(@Field("user_id") String user_id,
                                           @Field("institute_id") String institute_id,
                                           @Field("department_id") String department_id,
                                           @Field("year_id") String year_id,
                                           @Field("inquiry_id") String inquiry_id);


    /**
     * Matches getInquiryDetails key for key but reads the reply as InquiryNotesListing, so only
     * the path decides which data comes back.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/inquiry/notes_detail")
    Call<InquiryNotesListing> getInquiryNoteDetails(@Field("user_id") String user_id,
                                                    @Field("institute_id") String institute_id,
                                                    @Field("department_id") String department_id,
                                                    @Field("year_id") String year_id,
                                                    @Field("inquiry_id") String inquiry_id);

    /**
     * Returns the raw ResponseBody with no conversion, so the caller must read the bytes itself
     * and close the body, or the connection is held. The form keys match getInquirySendSingleSMS
     * exactly.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/inquiry/send_single_sms")
    Call<ResponseBody> getInquiryDetailSendSingleSMS(@Field("institute_id") String institute_id,
                                                           @Field("user_id") String user_id,
                                                           @Field("audience") String audience,
                                                           @Field("message") String message,
                                                           @Field("id") String id);

    /**
     * Declared separately from getInquiryDetailSendSingleSMS but identical in path and keys; this
     * one reads the reply as GenericAPIResponse.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/inquiry/send_single_sms")
    Call<GenericAPIResponse> getInquirySendSingleSMS(@Field("institute_id") String institute_id,
                                                     @Field("user_id") String user_id,
                                                     @Field("audience") String audience,
                                                     @Field("message") String message,
                                                     @Field("id") String id);

    /**
     * Takes only institute_id, so the list covers the whole institute, with no year, user or date
     * filter sent from here.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/inquiry/sent_sms_list")
    Call<BulkSmsListModel> getInquirySendBulkSmsList(@Field("institute_id") String institute_id);

    /**
     * Pages through follow-ups with limit and page_no passed as strings; the caller formats the
     * numbers. current_date is sent as given, so its date format is set by the caller and must
     * match what the server parses.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/inquiry/show_followup_list")
    Call<InquiryFollowList> getFollowUpList(@Field("user_id") String user_id,
                                            @Field("institute_user_id") String institute_user_id,
                                            @Field("institute_id") String institute_id,
                                            @Field("department_id") String department_id,
                                            @Field("year_id") String year_id,
                                            @Field("followup_list_type") String followup_list_type,
                                            @Field("current_date") String current_date,
                                            @Field("limit") String limit,
                                            @Field("page_no") String page_no);

    /**
     * Fetches SMS templates per institute and year; the template text would then go out as the
     * message field of the single or bulk SMS calls.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/inquiry/sms_template_list")
    Call<InquiryTemplateListModel> getInquiryTemplateList(@Field("institute_id") String institute_id,
                                                          @Field("year_id") String year_id);


    /**
     * Posts to the same inquiry_list_new path as getFilterInquiryList with a different key set.
     * Here the keys are created_by and department_id, with year_id as a String.
     * getFilterInquiryList sends creator_id, standard_id, form_type and a date range instead, with
     * year_id as an int. A plain listing and a filtered listing therefore reach the server as
     * different parameter sets on one endpoint.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/inquiry/inquiry_list_new")
    Call<InquiryListModel> getInquiryListing(@Field("user_id") String user_id,
                                             @Field("institute_id") String institute_id,
                                             @Field("department_id") String department_id,
                                             @Field("year_id") String year_id,
                                             @Field("inquiry_type") String inquiry_type,
                                             @Field("created_by") String created_by,
                                             @Field("limit") String limit,
                                             @Field("page_no") String page_no);

    /**
     * The path has no scheme, so it is appended to the Retrofit base URL. This call, and the other
     * chat and attendance calls with relative paths, only reach the right server if the instance
     * was built with that base URL. A path starting with / would drop any path segments in the
     * base URL.
     */
    @FormUrlEncoded
    @POST("chat/topic_category")
    Call<ChatTopicCategory> getTopicCategory(@Field("institute_id") String institute_id,
                                             @Field("year_id") String year_id);

    /**
     * Uploads one chat attachment. The file part carries its own name and filename, and file_type,
     * topic_id and topic_category_id go along as named text parts built as RequestBody by the
     * caller.
     */
    @Multipart
    @POST("chat/topic/upload")
    Call<ChatUploadAttachmentModel> uploadImageForChatModule(@Part MultipartBody.Part file,
                                                             @Part("file_type") RequestBody file_type,
                                                             @Part("topic_id") RequestBody topic_id,
                                                             @Part("topic_category_id") RequestBody topic_category_id);

    /**
     * Chat configuration per institute, on a relative path resolved the same way as the other chat
     * calls.
     */
    @FormUrlEncoded
    @POST("chat/config")
    Call<ChatConfiguration> getChatConfiguration(@Field("institute_id") String institute_id);

    /**
     * Free-text user search for chat. name is sent as typed and form-encoded by Retrofit, so
     * spaces and symbols need no escaping at the call site.
     */
    @FormUrlEncoded
    @POST("chat/search_users")
    Call<SearchUserResultInChatModule> searchUserFromServer(@Field("institute_id") String institute_id,
                                                            @Field("institute_user_id") String institute_user_id,
                                                            @Field("name") String name);

    /**
     * Returns the years for which inquiries exist in an institute. These are the year_id values
     * the other inquiry calls expect.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/inquiry/get_inquiry_year_list")
    Call<InquiryYearsList> getInquiryYears(@Field("institute_id") String institute_id);

    /**
     * search is sent as a free-text form field and type picks the search mode, both as strings. A
     * null search drops the key instead of sending an empty query.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/inquiry/inquiry_master_search")
    Call<SearchInquiryListModel> getSearchInquiryList(@Field("institute_id") String institute_id,
                                                      @Field("year_id") String year_id,
                                                      @Field("user_id") String user_id,
                                                      @Field("search") String search,
                                                      @Field("type") String type);

    /**
     * Lists the users who created inquiries in an institute and year. Their ids are what the
     * listing calls send as created_by or creator_id.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/inquiry/inquiry_createdby_user")
    Call<InquiryUserModel> getSearchInquiryUserList(@Field("institute_id") String institute_id,
                                                    @Field("year_id") String year_id,
                                                    @Field("user_id") String user_id);

    /**
     * All five keys are optional in practice: a null argument is left out of the body. A caller
     * can search by any mix of name, mobile, gr_no and unique_id, and only the keys given are
     * sent.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/search_users_2")
    Call<SearchUserProfile> getSearchUserList(@Field("name") String name,
                                              @Field("mobile") String mobile,
                                              @Field("gr_no") String gr_no,
                                              @Field("unique_id") String unique_id,
                                              @Field("institute_id") String institute_id);

    /**
     * Reads the reply into Member from the attendance module's model package, not the shared model
     * package the other calls use. Unlike the other calls, the institute goes under the key i_id.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/offlineuserdata_audience_temp")
    Call<Member> getAudienceOfflineData(@Field("i_id") String i_id,
                                        @Field("year_id") String year_id,
                                        @Field("user_id") String user_id,
                                        @Field("department_id") String department_id,
                                        @Field("standard_id") String standard_id);

    /**
     * Leave reasons for one institute user; only that id is sent.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/faculty_leave/leave_reason")
    Call<LeaveReason>  fetchLeaveReason(@Field("institute_user_id") String institute_user_id);

    /**
     * The public modifier is already implied for interface methods and changes nothing. startdate
     * and enddate are sent exactly as passed, so their format is set by the caller.
     * is_partial_option_selected is a string flag rather than a boolean, and its values are
     * whatever the caller passes.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/faculty_leave/check_sandwitch_rules")
    public Call<SandwichRuleAPI>  fetchSandwichRule(@Field("institute_user_id") String institute_user_id, @Field("institute_id") String institute_id, @Field("hrms_id") String hrms_id, @Field("startdate") String startdate, @Field("enddate") String enddate, @Field("is_partial_option_selected") String is_partial_option_selected);

    /**
     * Uses a relative path, so it resolves against the Retrofit base URL like the chat calls. It
     * sends one classroom and one date, both as strings.
     */
    @FormUrlEncoded
    @POST("attendance/setting")
    Call<LeaveStatus> checkLeaveStatusForAttendance(@Field("institute_id") String institute_id,@Field("classroom_id") String classroom_id,@Field("date") String date);

    /**
     * Lectures for one classroom and faculty on one date; date is passed through unformatted, just
     * like the timetable calls.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/lessonplanning/get_datewise_lectures")
    Call<LessonPlanLecturesModel> getLessonPlannerTimetableData(@Field("institute_id") String institute_id,
                                                                @Field("year_id") String year_id,
                                                                @Field("classroom_id") String classroom_id,
                                                                @Field("faculty_id") String faculty_id,
                                                                @Field("date") String date);

    /**
     * Reads the status of one homework; getHomeWorkStatusSubmit posts to change_homework_status
     * with these same four keys first, so the status read and the submit share identifiers.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/homework/homework_status")
    Call<HomeworkResponseModel> getHomeWorkStatus(@Field("institute_user_id") String institute_user_id,
                                                  @Field("institute_id") String institute_id,
                                                  @Field("homework_id") String homework_id,
                                                  @Field("role_id") String role_id);

    /**
     * subject_id and class_id are primitive ints, so they are always sent: 0 goes out as "0" and
     * can't be left off. students is one string, so any per-student list has to be serialized
     * before the call. The three send_sms flags and not_send_sms are separate string fields the
     * server reads independently.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/homework/change_homework_status")
    Call<HomeworkResponseModel> getHomeWorkStatusSubmit(@Field("institute_user_id") String institute_user_id,
                                                        @Field("institute_id") String institute_id,
                                                        @Field("homework_id") String homework_id,
                                                        @Field("role_id") String role_id,
                                                        @Field("students") String students,
                                                        @Field("subject_id") int subject_id,
                                                        @Field("class_id") int class_id,
                                                        @Field("date") String date,
                                                        @Field("send_sms_student") String send_sms_student,
                                                        @Field("send_sms_parent1") String send_sms_parent1,
                                                        @Field("send_sms_parent2") String send_sms_parent2,
                                                        @Field("not_send_sms") String not_send_sms);

    /**
     * Every id except homework_id is a primitive int, so none of those keys can be left off.
     * homework_id is a String and is dropped if null. Note the key spellings classroomid and
     * departmentid with no underscore.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/homework/homework_users")
    Call<HomeWorkStudentModel> getHomeWorkStudent(@Field("institute_id") int institute_id,
                                                  @Field("year_id") int year_id,
                                                  @Field("classroomid") int classroomid,
                                                  @Field("departmentid") int departmentid,
                                                  @Field("subject_id") int subject_id,
                                                  @Field("homework_id") String homework_id);

    /**
     * Sends the user under the camel-case key userId, unlike the user_id used elsewhere. Mixing
     * the two up sends a key the server does not read.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/institute_details_2")
    Call<InstituteProfileModel> getInstituteProfile(@Field("userId") String userId,
                                                    @Field("institute_id") String institute_id);

    /**
     * Takes the same nine keys in the same order as getTimeTableDataFacultyWise and parses into
     * the same TimeTableData; only the path chooses class-wise or faculty-wise data.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/timetable/get_classwise_data")
    Call<TimeTableData> getTimeTableDataClassWise(@Field("institute_id") String institute_id,
                                                  @Field("year_id") String year_id,
                                                  @Field("role_id") String role_id,
                                                  @Field("institute_user_id") String institute_user_id,
                                                  @Field("subrole_id") String subrole_id,
                                                  @Field("departments") String departments,
                                                  @Field("classroom_id") String classroom_id,
                                                  @Field("faculty_id") String faculty_id,
                                                  @Field("date") String date);

    /**
     * Identical parameters to the class-wise call; a caller that already has one argument set can
     * reuse it to switch views.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/timetable/get_facultywise_data")
    Call<TimeTableData> getTimeTableDataFacultyWise(@Field("institute_id") String institute_id,
                                                    @Field("year_id") String year_id,
                                                    @Field("role_id") String role_id,
                                                    @Field("institute_user_id") String institute_user_id,
                                                    @Field("subrole_id") String subrole_id,
                                                    @Field("departments") String departments,
                                                    @Field("classroom_id") String classroom_id,
                                                    @Field("faculty_id") String faculty_id,
                                                    @Field("date") String date);

    /**
     * Wallet history for one institute user within a year; there is no paging key, so the list
     * comes back in a single reply.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/user_wallet/wallet_history")
    Call<WalletTransactionList> getWalletTransactionList(@Field("institute_id") String institute_id,
                                                         @Field("year_id") String year_id,
                                                         @Field("role_id") String role_id,
                                                         @Field("institute_user_id") String institute_user_id,
                                                         @Field("subrole_id") String subrole_id);

    /**
     * Sends sixteen string fields in one form. amount goes as text, so decimal formatting is up to
     * the caller. Any cheque or bank field passed as null is left out, which keeps the body short
     * for non-cheque payments. The reply is only a GenericAPIResponse, so updated balances have to
     * be fetched again through getWalletTransactionList.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/user_wallet/change_amount")
    Call<GenericAPIResponse> doWalletTransaction(@Field("institute_id") String institute_id,
                                                             @Field("year_id") String year_id,
                                                             @Field("institute_user_id") String institute_user_id,
                                                             @Field("amount") String amount,
                                                             @Field("payment_type") String payment_type,
                                                             @Field("type") String type,
                                                             @Field("creator_id") String creator_id,
                                                             @Field("date") String date,
                                                             @Field("description") String description,
                                                             @Field("cheque_status") String cheque_status,
                                                             @Field("cheque_no") String cheque_no,
                                                             @Field("cheque_date") String cheque_date,
                                                             @Field("bank_name") String bank_name,
                                                             @Field("branch_name") String branch_name,
                                                             @Field("collection_center") String collection_center,
                                                             @Field("send_sms") String send_sms);

    /**
     * Collection centers for the wallet module; the expense module uses its own endpoint and model
     * at getExpenseCollectionCenter.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/user_wallet/collectioncenter")
    Call<WalletCollectionCenter> getCollectionCenter(@Field("institute_id") String institute_id);

    /**
     * hdn_holiday_id is one of the fields sent; a null value drops the key. student_classrooms and
     * jobtitles are single strings, so any selections must be joined before the call. make_holiday
     * and make_halfday are independent string flags.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/holiday/create-update-holiday")
    Call<HolidayEventCreateModel> getCreateUpdateHolidayResponce(@Field("institute_id") String institute_id,
                                                                 @Field("institute_user_id") String institute_user_id,
                                                                 @Field("year_id") String year_id,
                                                                 @Field("role") String role,
                                                                 @Field("department_id") String department_id,
                                                                 @Field("student_classrooms") String student_classrooms,
                                                                 @Field("jobtitles") String jobtitles,
                                                                 @Field("type") String type,
                                                                 @Field("start_date") String start_date,
                                                                 @Field("end_date") String end_date,
                                                                 @Field("title") String title,
                                                                 @Field("description") String description,
                                                                 @Field("hdn_holiday_id") String hdn_holiday_id,
                                                                 @Field("make_holiday") String make_holiday,
                                                                 @Field("make_halfday") String make_halfday);

    /**
     * Roles visible for an institute, role and institute user. The ids returned feed the role and
     * roleId fields of the holiday calls.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/get_institute_roles")
    Call<RoleList> getRoleList(@Field("institute_id") String institute_id, @Field("role_id") String role_id,
                               @Field("institute_user_id") String institute_user_id);

    /**
     * Sends the holiday id under holidayId, camel case, unlike the snake-case keys of its
     * neighbors. create_update_delete is a string the caller sets to tell which action the
     * notification is for.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/holiday/send_create_holiday_notification")
    Call<GenericAPIResponse> getNotificationForHolidayEventResponse(@Field("institute_id") String institute_id,
                                                                    @Field("institute_user_id") String institute_user_id,
                                                                    @Field("role_id") String role_id,
                                                                    @Field("subrole_id") String subrole_id,
                                                                    @Field("year_id") String year_id,
                                                                    @Field("holidayId") String holidayId,
                                                                    @Field("create_update_delete") String create_update_delete);
    //get Create Update Week Off Response
    @FormUrlEncoded
    @POST("https://school-portal.example/api/holiday/add_update_weekoff")
    Call<GenericAPIResponse> getCreateUpdateWeekOffResponse(@Field("institute_id") String institute_id,
                                                            @Field("institute_user_id") String institute_user_id,
                                                            @Field("year_id") String year_id,
                                                            @Field("department_id") String department_id,
                                                            @Field("role") String role,
                                                            @Field("student_class") String student_class,
                                                            @Field("day_type") String day_type,
                                                            @Field("day_name") String day_name,
                                                            @Field("day_frequency") String day_frequency,
                                                            @Field("weekoff_id") String weekoff_id);

    /**
     * Sends holiday_id together with an is_week_off string flag, so one remove path serves entries
     * of either kind as the caller marks them.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/holiday/remove-holiday")
    Call<GenericAPIResponse> getDeleteHolidayResponse(@Field("institute_id") String institute_id,
                                                      @Field("holiday_id") String holiday_id,
                                                      @Field("is_week_off") String is_week_off);

    /**
     * list_type is a primitive int, so it is always sent; which lists come back depends on the
     * number the caller passes.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/holiday/get_classrooms_and_jobtitles")
    Call<HolidayClassJobListModel> getHolidayClassJobListing(@Field("institute_id") String institute_id,
                                                             @Field("institute_user_id") String institute_user_id,
                                                             @Field("year_id") String year_id,
                                                             @Field("list_type") int list_type);

    /**
     * month and year are separate strings. classroom_ids and jobtitle_ids are single fields,
     * unlike the array keys in sendVoiceMessage, so multiple ids must be joined beforehand. A null
     * filter simply drops its key.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/holiday/list1")
    Call<HolidayDataModel> getHolidayListing(@Field("institute_id") String institute_id,
                                             @Field("institute_user_id") String institute_user_id,
                                             @Field("year_id") String year_id,
                                             @Field("roleId") String roleId,
                                             @Field("filter_role") String filter_role,
                                             @Field("month") String month,
                                             @Field("year") String year,
                                             @Field("classroom_ids") String classroom_ids,
                                             @Field("jobtitle_ids") String jobtitle_ids,
                                             @Field("type") String type);

    /**
     * Classes for a user's summary; list_type is a string here, while getHolidayClassJobListing
     * takes an int.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/get_class_details_profile")
    Call<ClassroomListing> getClassListOfUserSummery(@Field("institute_id") String institute_id,
                                                     @Field("year_id") String year_id,
                                                     @Field("institute_user_id") String institute_user_id,
                                                     @Field("department_id") String department_id,
                                                     @Field("list_type") String list_type);

    /**
     * Details for one class, and optionally one user, in the summary screen. It sends the same
     * list_type the class list was loaded with.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/single_class_details")
    Call<UserSummeryDetailsScreen> getUserSummerDetails(@Field("institute_id") String institute_id,
                                                        @Field("year_id") String year_id,
                                                        @Field("institute_user_id") String institute_user_id,
                                                        @Field("class_id") String class_id,
                                                        @Field("user_id") String user_id,
                                                        @Field("list_type") String list_type);

    /**
     * Uploads a profile picture for an institute user as multipart. The file part carries its own
     * name, and the four ids go along as named text parts the caller builds as RequestBody.
     */
    @Multipart
    @POST("https://school-portal.example/api/upload_institute_user_profile_pic")
    Call<GenericAPIResponse> uploadInstituteUserProfilePicture(@Part MultipartBody.Part file,
                                                                                @Part("institute_id") RequestBody institute_id,
                                                                                @Part("institute_user_id") RequestBody institute_user_id,
                                                                                @Part("role_id") RequestBody role_id,
                                                                                @Part("subrole_id") RequestBody subrole_id);

    /**
     * Current position data for one vehicle; the call returns one snapshot, so live tracking needs
     * repeated calls.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/live_track")
    Call<VehicleLiveTracking> getLiveTrackingData(@Field("vehicle_id") String vehicle_id);

    /**
     * Waypoints for one route, fetched once and drawn alongside the positions from
     * getLiveTrackingData.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/gps_route_waypoints")
    Call<RouteWayPoints> getWayPointsOfRoute(@Field("route_id") String route_id);

    /**
     * Form-encoded, not multipart, so no file bytes travel here; only names and metadata go, with
     * file_name_list as one string. The files themselves have to reach the server by some other
     * request.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/upload_material")
    Call<GenericAPIResponseForCreateMsg> getMaterialFileUpload(@Field("class_id") String class_id,
                                                             @Field("user_id") String user_id,
                                                             @Field("store_id") String store_id,
                                                             @Field("types") String types,
                                                             @Field("name") String name,
                                                             @Field("file_name_list") String file_name_list,
                                                             @Field("secure") String secure);

    /**
     * can_upload is a primitive int and always sent, the same as in the store-creation call; the
     * store is identified by store_id.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/update_store")
    Call<GenericAPIResponseForCreateMsg> getUpdateMaterialStoreName(@Field("user_id") String user_id,
                                                                  @Field("store_name") String store_name,
                                                                  @Field("store_id") String store_id,
                                                                  @Field("can_upload") int can_upload);

    /**
     * store_id, limit and offset are primitive ints and always sent, so the first page is fetched
     * with offset 0 rather than by leaving the key out.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/list_material")
    Call<AllMaterialFileListModel> getAllMaterialFileList(@Field("user_id") String user_id,
                                                           @Field("store_id") int store_id,
                                                           @Field("limit") int limit,
                                                           @Field("offset") int offset);

    /**
     * Lists stores visible to a user, paged with int limit and offset. search_store is dropped
     * when null, so a null search returns the unfiltered page.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/list_all_material")
    Call<AllMaterialStoreListModel> getAllMaterialList(@Field("institute_id") String institute_id,
                                                       @Field("subrole_id") String subrole_id,
                                                       @Field("classroom_id") String classroom_id,
                                                       @Field("year_id") String year_id,
                                                       @Field("department_id") String department_id,
                                                       @Field("institute_user_id") String institute_user_id,
                                                       @Field("role_id") String role_id,
                                                       @Field("search_store") String search_store,
                                                       @Field("limit") int limit,
                                                       @Field("offset") int offset);

    /**
     * Deletes one material file by int mat_id and reads a plain GenericAPIResponse, while the
     * store calls nearby read GenericAPIResponseForCreateMsg.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/delete_material")
    Call<GenericAPIResponse> getDeleteMaterialFile(@Field("user_id") String user_id,
                                                     @Field("mat_id") int mat_id);

    /**
     * Deletes a whole store by int store_id. Its reply type matches the create and update store
     * calls, so all three can share one handler.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/delete_store")
    Call<GenericAPIResponseForCreateMsg> getDeleteMaterialStore(@Field("user_id") String user_id,
                                                      @Field("store_id") int store_id);

    /**
     * Menu for one canteen. menu_date, search_text and month_number are all optional strings, and
     * any null one is dropped from the body.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/canteen_manage/menu_detail")
    Call<CanteenMenuListModel> getCanteenMenuListing(@Field("institute_id") String institute_id,
                                                     @Field("canteen_id") String canteen_id,
                                                     @Field("menu_date") String menu_date,
                                                     @Field("search_text") String search_text,
                                                     @Field("month_number") String month_number);

    /**
     * Canteens of an institute; each id returned is the canteen_id that getCanteenMenuListing
     * needs.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/canteen_manage/canteen_list")
    Call<CanteenListModel> getCanteenListing(@Field("institute_id") String institute_id);

    /**
     * Remark types and categories. Their ids are what the remark list and timeline calls send,
     * joined into category_ids and type_ids.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/user_remark/remarks_category")
    Call<UserRemarkTypeCategoryModel> getUserRemarkTypeCategoryList(@Field("role_id") String role_id,
                                                                    @Field("institute_id") String institute_id,
                                                                    @Field("institute_user_id") String institute_user_id);

    /**
     * category_ids, type_ids and privacys are single strings, so multiple selections must be
     * joined by the caller. limit and offset are primitive ints and always sent.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/user_remark/list_remarks")
    Call<RemarkListFacultyAdminModel> getRemarkListFacultyAdminModelList(@Field("role_id") String role_id,
                                                                         @Field("institute_id") String institute_id,
                                                                         @Field("institute_user_id") String institute_user_id,
                                                                         @Field("year_id") String year_id,
                                                                         @Field("search") String search,
                                                                         @Field("category_ids") String category_ids,
                                                                         @Field("type_ids") String type_ids,
                                                                         @Field("from_date") String from_date,
                                                                         @Field("to_date") String to_date,
                                                                         @Field("privacys") String privacys,
                                                                         @Field("limit") int limit,
                                                                         @Field("offset") int offset);

    /**
     * Details of one remark, selected by the int remark_id taken from a list or timeline entry.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/user_remark/remark_detail")
    Call<UserRemarkDetailsModel> getRemarkDetailsFacultyAdminModelList(@Field("role_id") String role_id,
                                                                         @Field("institute_id") String institute_id,
                                                                         @Field("institute_user_id") String institute_user_id,
                                                                         @Field("year_id") String year_id,
                                                                         @Field("remark_id") int remark_id);

    /**
     * Deletes a remark by int remark_id; the deleting user goes as institute_user_id.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/user_remark/delete_remark")
    Call<GenericAPIResponse> getDeleteRemarkResponse(@Field("institute_user_id") String institute_user_id,
                                                     @Field("remark_id") int remark_id);

    /**
     * Sends the same filters as getRemarkTimeLineList but without institute_user_id, so this
     * timeline is not narrowed to one user.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/user_remark/institute_remarks_timeline")
    Call<RemarkTimeLineModel> getRemarkInstituteTimeLineList(@Field("role_id") String role_id,
                                                         @Field("institute_id") String institute_id,
                                                         @Field("year_id") String year_id,
                                                         @Field("search") String search,
                                                         @Field("category_ids") String category_ids,
                                                         @Field("type_ids") String type_ids,
                                                         @Field("from_date") String from_date,
                                                         @Field("to_date") String to_date,
                                                         @Field("privacys") String privacys,
                                                         @Field("limit") int limit,
                                                         @Field("offset") int offset);


    /**
     * Per-user timeline: identical to the institute timeline plus institute_user_id, and parsed
     * into the same RemarkTimeLineModel.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/user_remark/user_remarks_timeline")
    Call<RemarkTimeLineModel> getRemarkTimeLineList(@Field("role_id") String role_id,
                                                    @Field("institute_id") String institute_id,
                                                    @Field("institute_user_id") String institute_user_id,
                                                    @Field("year_id") String year_id,
                                                    @Field("search") String search,
                                                    @Field("category_ids") String category_ids,
                                                    @Field("type_ids") String type_ids,
                                                    @Field("from_date") String from_date,
                                                    @Field("to_date") String to_date,
                                                    @Field("privacys") String privacys,
                                                    @Field("limit") int limit,
                                                    @Field("offset") int offset);

    /**
     * Both ids are primitive ints and always sent; the attachment is named together with its
     * remark.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/user_remark/remark_attachment_delete")
    Call<GenericAPIResponse> getRemarkAttachmentDeleteModel(@Field("attachment_id") int attachment_id,
                                                            @Field("remark_id") int remark_id);


//Expense Module Api's calling


    @FormUrlEncoded
    @POST("https://school-portal.example/api/expense/institute_companies")
    Call<ExpenseInstituteCompanyDataModel> getExpenseInstituteCompanyList(@Field("institute_id") String institute_id,
                                                                          @Field("user_id") String user_id);

    /**
     * Categories belong to one company, so the company list must be loaded first to get a
     * company_id.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/expense/institute_companies_categories")
    Call<ExpenseCategoryListModel> getExpenseCategoryList(@Field("company_id") String company_id);

    /**
     * Collection centers for expenses, separate from the wallet module's endpoint and model.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/expense/collectioncenter")
    Call<ExpenseCollectionCenterModel> getExpenseCollectionCenter(@Field("institute_id") String institute_id);

    /**
     * Every filter is a string, including paginate, and a null filter drops its key, so an
     * unfiltered list is requested by passing nulls. The fourteen keys include both institute_id
     * and institute.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/expense/due_vouchers")
    Call<ExpenseAllDueVoucherListModel> getExpenseAllDueVouchersList(@Field("institute_id") String institute_id,
                                                                     @Field("user_id") String user_id,
                                                                     @Field("paginate") String paginate,
                                                                     @Field("title") String title,
                                                                     @Field("institute_user_id") String institute_user_id,
                                                                     @Field("role_id") String role_id,
                                                                     @Field("subrole_id") String subrole_id,
                                                                     @Field("vendor") String vendor,
                                                                     @Field("company") String company,
                                                                     @Field("mode") String mode,
                                                                     @Field("start_date") String start_date,
                                                                     @Field("end_date") String end_date,
                                                                     @Field("category") String category,
                                                                     @Field("institute") String institute );

    /**
     * Shares its filter set with the due-voucher list but reads ExpenseAllVoucherListModel, so
     * paid and due vouchers come from separate endpoints with separate models.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/expense/expense_vouchers")
    Call<ExpenseAllVoucherListModel> getExpenseAllVouchersList(@Field("institute_id") String institute_id,
                                                               @Field("user_id") String user_id,
                                                               @Field("paginate") String paginate,
                                                               @Field("title") String title,
                                                               @Field("institute_user_id") String institute_user_id,
                                                               @Field("role_id") String role_id,
                                                               @Field("subrole_id") String subrole_id,
                                                               @Field("mode") String mode,
                                                               @Field("vendor") String vendor,
                                                               @Field("company") String company,
                                                               @Field("mode") String modeFilter,
                                                               @Field("start_date") String start_date,
                                                               @Field("end_date") String end_date,
                                                               @Field("category") String category,
                                                               @Field("institute") String institute );


    /**
     * Creates an expense. vendor, category, subcategory, account, payment mode and collection
     * center are all sent by id, and the cheque fields are dropped when null.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/expense/store_expense ")
    Call<GenericAPIResponse> getStoreExpenseVouchersList(@Field("institute_user_id") String institute_user_id,
                                                         @Field("institute_id") String institute_id,
                                                     @Field("vendor_id") String vendor_id,
                                                     @Field("name") String name,
                                                     @Field("amount") String amount,
                                                     @Field("description") String description,
                                                     @Field("date") String date,
                                                     @Field("category_id") String category_id,
                                                     @Field("subcategory_id") String subcategory_id,
                                                         @Field("account_id") String account_id,
                                                         @Field("payment_mode") String payment_mode,
                                                         @Field("center_id") String center_id,
                                                         @Field("cheque_no") String cheque_no,
                                                         @Field("cheque_date") String cheque_date);

    /**
     * Posts to the same path as getStoreExpenseVouchersList with the same keys plus id, taken from
     * new_id. This is how a due voucher is paid: the extra id ties the new expense to that
     * voucher.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/expense/store_expense ")
    Call<GenericAPIResponse> getStoreExpenseFromDueVouchersList(@Field("institute_user_id") String institute_user_id,
                                                         @Field("institute_id") String institute_id,
                                                         @Field("vendor_id") String vendor_id,
                                                         @Field("name") String name,
                                                         @Field("amount") String amount,
                                                         @Field("description") String description,
                                                         @Field("date") String date,
                                                         @Field("category_id") String category_id,
                                                         @Field("subcategory_id") String subcategory_id,
                                                         @Field("account_id") String account_id,
                                                         @Field("payment_mode") String payment_mode,
                                                         @Field("center_id") String center_id,
                                                         @Field("cheque_no") String cheque_no,
                                                         @Field("cheque_date") String cheque_date,
                                                         @Field("id") String new_id);

    /**
     * Records a due voucher with the expense's identity and category fields but no account,
     * payment-mode, center or cheque keys, since nothing has been paid yet.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/expense/store_due")
    Call<GenericAPIResponse> getStoreDueVouchersList(@Field("institute_user_id") String institute_user_id,
                                                         @Field("institute_id") String institute_id,
                                                         @Field("vendor_id") String vendor_id,
                                                         @Field("name") String name,
                                                         @Field("amount") String amount,
                                                         @Field("description") String description,
                                                         @Field("date") String date,
                                                         @Field("category_id") String category_id,
                                                         @Field("subcategory_id") String subcategory_id);

    /**
     * Removes a due voucher by id. It takes the same three keys as getRemoveExpenseVouchersList,
     * so only the path decides which kind of record is deleted.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/expense/remove_due")
    Call<GenericAPIResponse> getRemoveExpenseDueVouchersList(@Field("id") String id,
                                                             @Field("institute_user_id") String institute_user_id,
                                                             @Field("institute_id") String institute_id);

    /**
     * Removes a paid expense by id; otherwise the same as the due-voucher removal.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/expense/remove_expense")
    Call<GenericAPIResponse> getRemoveExpenseVouchersList(@Field("id") String id,
                                                             @Field("institute_user_id") String institute_user_id,
                                                             @Field("institute_id") String institute_id);

    /**
     * Sends the same fifteen keys as getStoreExpenseFromDueVouchersList to the update path; the
     * expense to change is named by id from new_id.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/expense/update_expense ")
    Call<GenericAPIResponse> getUpdateEditExpenseVouchersList(@Field("institute_user_id") String institute_user_id,
                                                             @Field("institute_id") String institute_id,
                                                             @Field("vendor_id") String vendor_id,
                                                             @Field("name") String name,
                                                             @Field("amount") String amount,
                                                             @Field("description") String description,
                                                             @Field("date") String date,
                                                             @Field("category_id") String category_id,
                                                             @Field("subcategory_id") String subcategory_id,
                                                             @Field("account_id") String account_id,
                                                             @Field("payment_mode") String payment_mode,
                                                             @Field("center_id") String center_id,
                                                             @Field("cheque_no") String cheque_no,
                                                             @Field("cheque_date") String cheque_date,
                                                             @Field("id") String new_id);

//All Exam Module Api's calling



    @FormUrlEncoded
    @POST("https://school-portal.example/api/examscheduler_new/calendar/exam_list")
    Call<ExamScheduleListCalendarDataModel> getExamListDateWise(@Field("user_id") String user_id,
                                                                @Field("inst_user_id") String inst_user_id,
                                                                @Field("i_id") String i_id,
                                                                @Field("year_id") String year_id,
                                                                @Field("month") String month,
                                                                @Field("subject_ids") String subject_ids,
                                                                @Field("standard_id") String standard_id,
                                                                @Field("classroom_ids") String classroom_ids,
                                                                @Field("status") String status);

    /**
     * Subject-wise exam results for one institute user in a year, sent with three string keys.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/profile_v2/exam_result")
    Call<ExamResultSubjectwiseSummeryModel> getExamResultSubjectwiseSummery(@Field("institute_user_id") String institute_user_id,
                                                                            @Field("institute_id") String institute_id,
                                                                            @Field("year_id") String year_id);

    /**
     * Report card for an institute user. role_id is included, so the server can shape the card by
     * role; the reply is parsed into ExamResultReportCardModel.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/get_resultcard")
    Call<ExamResultReportCardModel> getExamResultReportCardResponse(@Field("institute_id") String institute_id,
                                                                    @Field("institute_user_id") String institute_user_id,
                                                                    @Field("role_id") String role_id,
                                                                    @Field("year_id") String year_id);

}
